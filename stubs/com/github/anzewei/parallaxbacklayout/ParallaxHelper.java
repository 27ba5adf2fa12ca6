/*
 * Stand-in for com.github.anzewei.parallaxbacklayout.ParallaxHelper, with only the calls this app
 * makes. It follows the activities' lifecycle and keeps, per activity, whether swipe-back is on
 * (on when the class carries @ParallaxBack, then as enable/disable set it). There is no swipe
 * gesture: the back key and finish() close pages as usual.
 */
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {
    private static ParallaxHelper sInstance;

    private final Map<Activity, Boolean> enabled = new WeakHashMap<>();

    public static synchronized ParallaxHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ParallaxHelper();
        }
        return sInstance;
    }

    public static void enableParallaxBack(Activity activity) {
        getInstance().set(activity, true);
    }

    public static void disableParallaxBack(Activity activity) {
        getInstance().set(activity, false);
    }

    private synchronized void set(Activity activity, boolean on) {
        enabled.put(activity, on);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        set(activity, activity.getClass().isAnnotationPresent(ParallaxBack.class));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        enabled.remove(activity);
    }
}
