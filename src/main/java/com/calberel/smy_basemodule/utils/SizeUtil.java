package com.calberel.smy_basemodule.utils;

import java.util.Locale;

/**
 * File sizes as text.
 */
public class SizeUtil {

    /**
     * Bytes as megabytes with one decimal, without the unit: 5452595 gives "5.2".
     */
    public static String BtoM(long bytes) {
        // The text always uses a dot, so Float.parseFloat can read it back.
        return String.format(Locale.US, "%.1f", bytes / 1024d / 1024d);
    }
}
