package com.calberel.smy_basemodule.model;

/**
 * Accredit code for the AUTH header of every Retrofit call: YMCommonHeaderInterceptor turns it into
 * JSON {"time","imei","ver"}, then DES-encrypts and URL-encodes it.
 */
public class AccreditCode {

    /**
     * Field names become the JSON keys of the header, so renaming one changes what the server
     * receives.
     */
    private String time;
    private String imei;
    private String ver;

    public AccreditCode(String time, String imei, String ver) {
        this.time = time;
        this.imei = imei;
        this.ver = ver;
    }
}
