/*
 * Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache), with only the
 * calls this app makes. Instead of a local proxy it keeps whole copies: a url that was fully
 * downloaded before is answered with the file:// uri of its copy; otherwise the url itself is
 * returned and a background download of it starts into <cache dir>/video-cache.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

public class HttpProxyCacheServer {
    private final File cacheDir;
    /** Urls being downloaded now. */
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /** The cached copy's uri if there is one, else url unchanged (non-http urls always so). */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = new File(cacheDir, md5(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        synchronized (downloading) {
            if (downloading.add(url)) {
                new Thread(() -> download(url, file)).start();
            }
        }
        return url;
    }

    /** Downloads into a temporary file and renames it only once it is complete. */
    private void download(String url, File file) {
        File tmp = new File(file.getPath() + ".download");
        try {
            cacheDir.mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            tmp.renameTo(file);
        } catch (Exception e) {
            tmp.delete();
        } finally {
            synchronized (downloading) {
                downloading.remove(url);
            }
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
