/*
 * Fills a new DisplayMetrics from the default display of the activity's window, unlike
 * DisplayUtil.getScreenMetrics, which reads the resources' metrics.
 */
package com.calberel.smy_basemodule.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's display.
 */
public class ScreenUtil {

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
