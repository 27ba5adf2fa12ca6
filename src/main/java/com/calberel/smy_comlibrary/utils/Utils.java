package com.calberel.smy_comlibrary.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public class Utils {
    private static Context sApp;

    public static void init(Context context) {
        // Only the application context is kept, so no activity is held past its life.
        sApp = context.getApplicationContext();
    }

    /**
     * Before init, the running application as the framework knows it.
     */
    public static Context getApp() {
        if (sApp == null) {
            try {
                // This is a hidden framework call made by reflection. On failure null is returned
                // and the next call tries again.
                sApp = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sApp;
    }
}
