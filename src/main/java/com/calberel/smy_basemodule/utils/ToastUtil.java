/*
 * Shows long toasts with the application context, posting to a main-thread Handler when called
 * from another thread.
 */
package com.calberel.smy_basemodule.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calberel.smy_basemodule.base.BaseApplication;

/**
 * Long toasts from any thread; they are shown on the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showLongToast(String text) {
        // On the main thread the toast is shown at once, without going through the Handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.app, text, Toast.LENGTH_LONG).show();
        } else {
            MAIN.post(() -> Toast.makeText(BaseApplication.app, text, Toast.LENGTH_LONG).show());
        }
    }

    public static void showLongToast(int resId) {
        showLongToast(BaseApplication.app.getString(resId));
    }
}
