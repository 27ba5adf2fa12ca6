package com.calberel.smy_basemodule.presenter;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.utils.EncryptionUtil;

/**
 * The app's device id and access token, for callers without a context.
 */
public class EncryptionManager {

    /**
     * Despite the name, this returns the stored random install id made by EncryptionUtil.getIMEI.
     */
    public static String getIMEI() {
        return EncryptionUtil.getIMEI(BaseApplication.app);
    }

    public static String getAccessToken() {
        return EncryptionUtil.getAccessToken(BaseApplication.app);
    }
}
