package com.calberel.smy_basemodule.utils;

import com.calberel.smy_basemodule.base.BaseApplication;

import java.io.File;

/**
 * Storage space for downloads.
 */
public class MemorySpaceUtil {

    /**
     * Bytes still free on the external storage that holds the app's files; 0 when there is none.
     */
    public static long getSDCardAllSize() {
        File dir = BaseApplication.app.getExternalFilesDir(null);
        // getUsableSpace counts only the space this app may use, which can be less than the free
        // space.
        return dir == null ? 0 : dir.getUsableSpace();
    }
}
