package com.calberel.smy_comlibrary.utils;

import android.util.Log;

/**
 * The app's log; it writes only in debug builds, after init.
 */
public class JLog {
    private static final String TAG = "JLog";
    /**
     * False until init runs, so nothing is logged before that.
     */
    private static boolean enabled;

    public static void init() {
        enabled = AppUtils.isAppDebug();
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            // valueOf turns a null message into "null", which Log.e would not accept.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
