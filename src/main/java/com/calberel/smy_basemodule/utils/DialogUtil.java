package com.calberel.smy_basemodule.utils;

import android.app.Activity;

/**
 * Dialog helper bound to one activity (WebActivity keeps one).
 */
public class DialogUtil {

    /**
     * The activity is held for the helper's life, so the helper must not outlive it.
     */
    private final Activity activity;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }
}
