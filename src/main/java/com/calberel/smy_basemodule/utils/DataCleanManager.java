/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds up
 * both trees with the recursive getFolderSize and turns the byte count into text with
 * getFormatSize. clearAllCache deletes each child of the two folders through FileUtil.delete.
 */
package com.calberel.smy_basemodule.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts a null folder as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Empties the cache folders but keeps the folders themselves.
     */
    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static void clearFolder(File dir) {
        // A null folder or a failed listing leaves nothing to delete, so the method returns
        // without doing anything.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            FileUtil.delete(child);
        }
    }

    /**
     * Returns a file's length, or the sum of the lengths of every file under a folder; a missing
     * path adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * For example 1258291 bytes gives "1.2MB"; under 1 KB gives "0KB".
     */
    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return "0KB";
        }
        int i = 0;
        // The loop stops at TB so units[i] never runs past the array. For example, 1258291 bytes
        // is 1228.8 KB, and one division by 1024 gives 1.19999, which rounds to 1.2MB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
