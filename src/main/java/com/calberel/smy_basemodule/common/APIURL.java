package com.calberel.smy_basemodule.common;

/**
 * Endpoints of the direct (LiteHttp) requests, on the host set in base.APIURL.
 */
public class APIURL {

    /**
     * Scenic zip packages of a country; the country id is appended by the caller.
     */
    public static String URL_DOWNLOAD_SCENIC() {
        // The path is appended directly, so the host must end with a slash.
        return com.calberel.smy_basemodule.base.APIURL.getApiHost() + "v2/scenic_zip/";
    }
}
