package com.calberel.smy_basemodule.utils;

import java.util.Locale;

/**
 * Play times in milliseconds as clock text.
 */
public class DateUtil {

    /**
     * "mm:ss" under an hour, "HH:mm:ss" from an hour on; e.g. 65000 gives "01:05".
     */
    public static String getHHMMSS(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // From an hour on, minutes would pass 59 in the short form. For example, 3725000 ms gives
        // "01:02:05".
        if (hours > 0) {
            return getHHMMSS2(millis);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Always "HH:mm:ss"; e.g. 65000 gives "00:01:05".
     */
    public static String getHHMMSS2(long millis) {
        long seconds = millis / 1000;
        // Hours do not wrap at 24, so 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
