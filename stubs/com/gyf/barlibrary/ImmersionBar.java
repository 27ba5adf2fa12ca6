/*
 * Stand-in for com.gyf.barlibrary.ImmersionBar (the 2.x status/navigation bar helper), with only
 * the calls this app makes. Settings are kept per activity or fragment until reset or destroy;
 * init() applies the bar colours, dark status bar icons, the full-screen layout flag and the
 * keyboard mode to the window. Title bar views are kept but not padded.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();

    /** Weak, so the map's values do not keep their keys (the activity or fragment) alive. */
    private final WeakReference<Activity> activityRef;

    private int statusBarColor;
    private int navigationBarColor;
    private boolean darkFont;
    private boolean fullScreen;
    private boolean keyboardEnable;
    private int keyboardMode;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        activityRef = new WeakReference<>(activity);
        reset();
    }

    /** Returns the bar kept for this activity, making one the first time. */
    public static ImmersionBar with(Activity activity) {
        return of(activity, activity);
    }

    /** Returns the bar kept for this fragment; it acts on the fragment's activity window. */
    public static ImmersionBar with(Fragment fragment) {
        return of(fragment.getActivity(), fragment);
    }

    private static synchronized ImmersionBar of(Activity activity, Object owner) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(owner, bar);
        }
        return bar;
    }

    /** Back to the defaults: transparent status bar, black navigation bar, light icons. */
    public ImmersionBar reset() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.BLACK;
        darkFont = false;
        fullScreen = false;
        keyboardEnable = false;
        keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        titleBar = null;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        return titleBar(view);
    }

    /**
     * Only stored, like titleBar; ImmersionBar would add the status bar height to the view's top
     * margin.
     */
    public ImmersionBar titleBarMarginTop(View view) {
        return titleBar(view);
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** colorRes is a colour resource id. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activityRef.get(), colorRes);
        return this;
    }

    /** colorRes is a colour resource id. */
    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activityRef.get(), colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** The alpha would darken the bar where dark icons are not supported; every API here has them. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    /** Lets the content run under the navigation bar. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** keyboardMode is a WindowManager.LayoutParams SOFT_INPUT_* combination. */
    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        this.keyboardMode = keyboardMode;
        return keyboardEnable(enable);
    }

    /** Applies the settings to the window. */
    public void init() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = fullScreen ? flags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                : flags & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(flags);
        // ImmersionBar also watches the layout to keep focused input above the keyboard; this stub
        // only sets the soft input mode.
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
        }
    }

    /** Forgets the settings kept for this activity or fragment. */
    public void destroy() {
        synchronized (ImmersionBar.class) {
            BARS.values().remove(this);
        }
    }
}
