/*
 * Reads string resources from a given context or from the application, and tests strings for null
 * or zero length.
 */
package com.calberel.smy_basemodule.utils;

import android.content.Context;

import com.calberel.smy_basemodule.base.BaseApplication;

/**
 * String resources and checks.
 */
public class StringUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(int resId) {
        return BaseApplication.app.getString(resId);
    }

    /**
     * Whitespace counts as content, so " " is not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
