package com.calberel.uiframework.utils;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window and status bar helpers.
 */
public class WindowStatusUtils {

    /**
     * Lays the content out under a transparent status bar, so the page fills the whole screen.
     */
    public static void setFullScreen(Window window) {
        // The translucent flag would keep setStatusBarColor from taking effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed for the window to paint the status bar with setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The content is laid out under the status bar, and the insets stay the same when system
        // bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
