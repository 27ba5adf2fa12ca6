/*
 * Finds the permissions the manifest requests and keeps those that are dangerous and not yet
 * granted. It then asks for all of them in one runtime request with code 100.
 */
package com.calberel.smy_basemodule.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions.
 */
public class PermissionUtil {

    /**
     * Request code passed to requestPermissions; the result reaches the activity's
     * onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    /**
     * Asks once for every dangerous permission the manifest lists and that is not granted yet.
     */
    public static void getPermission(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        List<String> missing = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions. That array is null when the manifest
            // requests nothing, which ends the method without a request.
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return;
            }
            for (String permission : info.requestedPermissions) {
                if (isDangerous(pm, permission)
                        && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, missing stays empty and no request is made.
            e.printStackTrace();
        }
        // No request is made when every dangerous permission is already granted.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            // Flag bits share the protectionLevel field, so PROTECTION_MASK_BASE isolates the base
            // level first; only PROTECTION_DANGEROUS counts as needing a runtime grant.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // not known on this Android version (e.g. POST_NOTIFICATIONS before 13)
            return false;
        }
    }
}
