package com.calberel.smy_basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calberel.smy_basemodule.model.LocationParams;
import com.calberel.smy_basemodule.utils.data.SharedPreference;

import java.util.UUID;

/**
 * Identity values sent with every request: the device id (AUTH header), the location params (cpl)
 * and the signed-in user's access token.
 */
public class EncryptionUtil {

    private static final String PREFS = "deviceInfo";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * Apps can no longer read the IMEI, so this is a random id made on first use and kept in the
     * app's preferences: stable for the install, new after a reinstall.
     */
    public static synchronized String getIMEI(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A null result marks the first call on this install.
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes at once, so the id is stored before it is returned. Because the method
            // is synchronized, two first calls cannot store different ids.
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }

    public static String getCpl(Context context) {
        // The context is not used; the values come from a new LocationParams.
        return new LocationParams().toString();
    }

    /**
     * Empty when nobody is signed in.
     */
    public static String getAccessToken(Context context) {
        return SharedPreference.getUserInfo().access_token;
    }
}
