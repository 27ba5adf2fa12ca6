package com.calberel.smy_basemodule.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Hooks for Umeng analytics (app start and page statistics). Umeng is an outside service that is
 * not part of this build, so these are plain no-ops kept where the base classes call them.
 */
public class UmengUtils {

    /**
     * All five hooks are empty, so calling them in any order or with null arguments changes
     * nothing.
     */
    public static void initUmeng() {
    }

    public static void onResumeToActivity(Activity activity) {
    }

    public static void onPauseToActivity(Activity activity) {
    }

    public static void onResumeToFragment(Context context) {
    }

    public static void onPauseToFragment(Context context) {
    }
}
