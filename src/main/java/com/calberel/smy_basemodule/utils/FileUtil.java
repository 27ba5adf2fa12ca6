package com.calberel.smy_basemodule.utils;

import com.calberel.smy_basemodule.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Files of the offline packages and downloads. An unzipped scenic package lives in
 * getExternalFilesDir("scenics")/scenic/&lt;scenicId&gt;/ with its data in &lt;scenicId&gt;.json; a
 * downloaded FM audio in getExternalFilesDir("fm")/&lt;albumId&gt;/&lt;audioId&gt;/ under the last
 * segment of its URL, the name the downloader gives it.
 */
public class FileUtil {

    /**
     * True when the scenic package has been unzipped (its data file is there).
     */
    public static boolean checkFile(int scenicId) {
        File root = BaseApplication.app.getExternalFilesDir("scenics");
        // This is null when external storage is unavailable, and the package then counts as not
        // unzipped.
        if (root == null) {
            return false;
        }
        return new File(root, "scenic/" + scenicId + "/" + scenicId + ".json").exists();
    }

    /**
     * A null url returns false before any path is built.
     */
    public static boolean checkAudio(int parentId, int id, String url) {
        return url != null && new File(getAudioPath(parentId, id, url)).exists();
    }

    public static String getAudioPath(int parentId, int id, String url) {
        // The name is everything after the last slash, so ".../a/track.mp3" gives "track.mp3". A
        // URL without a slash is used whole.
        String name = url.substring(url.lastIndexOf("/") + 1);
        return BaseApplication.app.getExternalFilesDir("fm") + "/" + parentId + "/" + id + "/" + name;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, so only folders recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are removed first because a folder must be empty before it can be deleted. The
        // result of delete is ignored.
        file.delete();
    }

    /**
     * The whole file as UTF-8 text; null when it cannot be read.
     */
    public static String readString(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The bytes are decoded only after the whole file is read, so a multi-byte character
            // is never split.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Downloads url into dir/name (GET); the file appears under its name only when complete.
     */
    public static void download(String url, String dir, String name) throws IOException {
        File folder = new File(dir);
        // The result of mkdirs is ignored; if the folder is missing, opening the temp file throws
        // instead.
        folder.mkdirs();
        File target = new File(folder, name);
        // Writing to name.tmp and renaming afterwards keeps a partly written file from appearing
        // under the name the exists checks look for.
        File temp = new File(folder, name + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            // Only 200 counts as success, and the message carries the code and the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed, response code " + connection.getResponseCode() + ": " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                copy(in, out);
            }
        } finally {
            // If the copy throws, the .tmp file stays on disk and the next attempt overwrites it.
            connection.disconnect();
        }
        // renameTo reports failure by returning false rather than throwing, so the result is
        // checked here.
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("can't save " + target);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
