package com.calberel.smy_basemodule.utils;

import java.util.Locale;

/**
 * Number text for download sizes; always with a dot so Float.parseFloat can read it back.
 */
public class DataUtil {

    /**
     * Bytes as megabytes with two decimals followed by unit, e.g. 1572864 and "" give "1.50".
     */
    public static String bToMb(long bytes, String unit) {
        return String.format(Locale.US, "%.2f", bytes / 1024f / 1024f) + unit;
    }

    /**
     * This gives two decimals with a dot in every locale, e.g. 0.5f gives "0.50".
     */
    public static String roundFloat(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
