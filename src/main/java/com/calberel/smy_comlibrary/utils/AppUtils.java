package com.calberel.smy_comlibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app.
 */
public class AppUtils {

    /**
     * True for a debuggable build (android:debuggable in the manifest).
     */
    public static boolean isAppDebug() {
        Context app = Utils.getApp();
        // Without a context, because init was not called and the reflective lookup failed, the
        // build counts as not debuggable.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
