package com.calberel.smy_basemodule.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_comlibrary.utils.AndroidUtil;

import java.io.File;

/**
 * App version and apk installation.
 */
public class AppUtil {

    /**
     * Request code BaseActivityEx answers by installing VersionManager.apkPath.
     */
    private static final int REQUEST_INSTALL = 222;
    private static final long DOUBLE_CLICK_TIME = 500;
    /**
     * This is shared by every caller, so a tap on one button within 500 ms of a tap on another
     * also counts as fast.
     */
    private static long lastClickTime;

    public static String getVersionName() {
        return AndroidUtil.getVersionName(BaseApplication.app);
    }

    public static int getVersionCode() {
        return AndroidUtil.getVersionCode(BaseApplication.app);
    }

    /**
     * True when this call comes within 500 ms of the previous one.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // A call that returns true still moves lastClickTime, so taps kept under 500 ms apart keep
        // returning true.
        boolean fast = now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }

    /**
     * Installs at once when the app may install packages; on O+ without that right it asks first
     * (request 222, handled by BaseActivityEx, which then calls install).
     */
    public static void installApp(Context context, File apk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()
                && BaseActivityEx.curActivity != null) {
            ActivityCompat.requestPermissions(BaseActivityEx.curActivity,
                    new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_INSTALL);
            return;
        }
        install(context, apk);
    }

    /**
     * Opens the package installer on the apk; from N on the file is shared through the app's
     * FileProvider ("<package>.fileprovider").
     */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest, and the apk must lie
            // in its paths; otherwise getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // The installer can read the content URI only with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
