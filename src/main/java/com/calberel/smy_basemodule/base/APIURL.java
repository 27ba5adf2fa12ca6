/*
 * Builds server addresses from one host: getApiHost prefers a host saved in LanguageMMKV and falls
 * back to API_HOST, and the page getters append fixed paths to that host.
 */
package com.calberel.smy_basemodule.base;

import com.calberel.smy_basemodule.mmkv.LanguageMMKV;

public class APIURL {


    //线上环境
    public static String API_HOST = "https://gw.guide.example/";//最最重要的
    public static String API_HOST_ReL = "https://gw.guide.example/";//最最重要的


    //测试环境
    public static String API_HOST_TEst= "https://gwtest.guide.example/";//最最重要的


    public static String getApiHost() {
        if (LanguageMMKV.get().getAPIURL() == null) {

            return API_HOST;
        } else {

            return LanguageMMKV.get().getAPIURL();
        }


    }

    /**
     * Writes the host both to storage and to API_HOST, so the fallback matches the saved value.
     */
    public static void setApiHost(String apihost) {
        LanguageMMKV.get().saveAPIURL(apihost);
        APIURL.API_HOST = apihost;
    }


    public static String getUrl_FAQ() {
        return getApiHost() + "static/chinago/faq.html"; //FAQ
    }

    public static String getUrl_POLICY() {
        return getApiHost() + "static/chinago/policy.html";//政策

    }

    public static String getUrl_ABOUT_US() {
        return getApiHost() + "static/chinago/aboutus.html";//关于我们

    }




}
