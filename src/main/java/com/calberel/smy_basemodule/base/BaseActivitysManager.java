/*
 * Eager singleton that holds the current activity only through a weak reference, so the activity
 * can still be collected, and can ask the system for the top activity of the running task.
 */
package com.calberel.smy_basemodule.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaseActivitysManager {

    private WeakReference<Activity> mWeakReferenceCurrentActivity;
    private static BaseActivitysManager mInstance = new BaseActivitysManager();

    public static BaseActivitysManager getInstance() {
        return mInstance;
    }

    /**
     * Returns null when no activity was set or the one set has been garbage collected.
     */
    public Activity getCurrentActivity() {
        if (mWeakReferenceCurrentActivity != null) {
            return mWeakReferenceCurrentActivity.get();
        }
        return null;
    }

    public void setCurrentActivity(Activity activity) {
        mWeakReferenceCurrentActivity = new WeakReference<Activity>(activity);
    }

    public String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one running task and returns its top activity component as a string, or
        // null when the list is null or empty.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (runningTasks != null && !runningTasks.isEmpty()) {
            return runningTasks.get(0).topActivity.toString();
        }
        return null;
    }
}
