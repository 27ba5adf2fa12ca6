package com.calberel.smy_basemodule.utils;

import com.litesuits.http.LiteHttp;

/**
 * Holds the one LiteHttp client shared by the scenic zip list request and the APK download.
 */
public class LiteHttpUtils {
    private static LiteHttp liteHttp;

    /**
     * The method is synchronized, so two first callers cannot each create a client.
     */
    public static synchronized LiteHttp getInstance() {
        if (liteHttp == null) {
            liteHttp = new LiteHttp();
        }
        return liteHttp;
    }
}
