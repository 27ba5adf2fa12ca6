/*
 * Process-wide singleton list of weakly held activities. Each push first drops the entries whose
 * activity has been collected, then appends the new one.
 */
package com.calberel.smy_basemodule.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities the app has opened, weakly, so finished ones can be collected.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pushOneActivity(Activity activity) {
        // Walks backwards so that removing an index does not shift entries still to be visited;
        // pushing the same activity twice stores it twice.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
