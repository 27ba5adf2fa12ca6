/*
 * Converts dp to pixels with the display density and returns the resources' display metrics.
 */
package com.calberel.smy_basemodule.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Density conversions and screen size.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 2.75, 5 dp gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
