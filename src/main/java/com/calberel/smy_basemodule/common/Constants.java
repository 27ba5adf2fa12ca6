package com.calberel.smy_basemodule.common;

/**
 * Process-wide flags.
 */
public class Constants {

    /**
     * Set once the low-volume hint has been shown, so it shows at most once per process.
     */
    public static boolean hasShowVolumeToast = false;
}
