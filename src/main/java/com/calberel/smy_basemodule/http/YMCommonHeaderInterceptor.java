/*
 * Adds an "AUTH" header to requests. The value is rebuilt on every call from the current time, a
 * device identifier and the app version code, then serialized to JSON, DES-encrypted and
 * URL-encoded.
 */
package com.calberel.smy_basemodule.http;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.model.AccreditCode;
import com.calberel.smy_basemodule.utils.EncryptionUtil;
import com.calberel.smy_comlibrary.retrofit.interceptor.RequestHeadersInterceptor;
import com.calberel.smy_comlibrary.utils.AndroidUtil;
import com.calberel.smy_comlibrary.utils.DESUtil;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YMCommonHeaderInterceptor extends RequestHeadersInterceptor {

    private final Context mContext;

    public YMCommonHeaderInterceptor(Context cotext) {
        mContext = cotext;
    }

    /**
     * Get header parameters
     */
    @Override
    public Map<String, String> getCommonHeaders() {

        // A new map is built per call, so each request gets a fresh timestamp.
        Map<String, String> headerParamsMap = new ConcurrentHashMap<>();

        headerParamsMap.put("AUTH", getAccreditAuth());
        return headerParamsMap;
    }

    /**
     * 授权码
     */
    public static String getAccreditAuth() {
        long time = System.currentTimeMillis();
        // The app-wide BaseApplication.app is used here, not the context held by this interceptor.
        String imei = EncryptionUtil.getIMEI(BaseApplication.app);
        int ver = AndroidUtil.getVersionCode(BaseApplication.app);

        AccreditCode accreditCode = new AccreditCode("" + time, imei, "" + ver);

        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(accreditCode);
        // 生成认证代码（Json字符串）
        String auth = "auth==" + json;
        // 生成加密代码
        try {
            json = new DESUtil().encrypt(json);
            json = URLEncoder.encode(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
