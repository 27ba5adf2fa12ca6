/*
 * Builds a JSON-style header from the platform, the creation time in milliseconds, a device token
 * from EncryptionManager.getIMEI() and the app version. All values are captured once, at
 * construction, so each new instance carries a fresh timestamp, and toString emits them as quoted
 * string fields.
 */
package com.calberel.smy_basemodule.model;

import com.calberel.smy_basemodule.presenter.EncryptionManager;
import com.calberel.smy_basemodule.utils.AppUtil;

public class AuthHeaderBean {

    String platfrom = "android";
    String time = "" + System.currentTimeMillis();

    String drive_token = EncryptionManager.getIMEI();
    String version = AppUtil.getVersionName();



    @Override
    public String toString() {
        return "{" +
                "\"version\":" + "\"" + version + "\", " +
                "\"platfrom\":" + "\"" + platfrom + "\", " +
                "\"time\":" + "\"" + time + "\", " +
                "\"drive_token\":" + "\"" + drive_token + "\"" +
                '}';
    }

}
