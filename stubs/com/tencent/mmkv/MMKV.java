/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store, whose native library does not
 * load here). Each store is a properties file under <files dir>/mmkv/<id>, rewritten on every
 * change, with only the members this app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static String rootDir;
    /** One instance per file, so every caller in the process shares the same values. */
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    /**
     * A plain properties file, unlike MMKV's own binary memory-mapped format, so a store written
     * by one cannot be read by the other.
     */
    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the folder the stores live in: the context's files dir plus "mmkv". Returns that path.
     */
    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            return rootDir;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /**
     * Returns the store named mmapID; initialize must have run before.
     */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File f = new File(rootDir, mmapID);
            MMKV kv = INSTANCES.get(f.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(f);
                INSTANCES.put(f.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public boolean encode(String key, int value) {
        return encode(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return encode(key, String.valueOf(value));
    }

    /** Returns null when the key is missing. */
    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    /** Returns 0 when the key is missing or does not hold an int. */
    public synchronized int decodeInt(String key) {
        try {
            return Integer.parseInt(values.getProperty(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /**
     * Writes all values to a temporary file and renames it over the store, so a crash mid-write
     * leaves the old file whole.
     */
    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return tmp.renameTo(file);
    }
}
