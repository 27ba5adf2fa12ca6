/*
 * Adds three parameters to every request: "lang", derived from the stored language setting, plus
 * "cpl" and "access_token", both taken from EncryptionUtil using the application instance. A new
 * map is built on each call, so a language change applies to the next request.
 */
package com.calberel.smy_basemodule.http;

import android.content.Context;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.languagelib.LanguageType;
import com.calberel.smy_basemodule.mmkv.LanguageMMKV;
import com.calberel.smy_basemodule.utils.EncryptionUtil;
import com.calberel.smy_comlibrary.retrofit.interceptor.RequestParamsInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YMCommonParamsInterceptor extends RequestParamsInterceptor {

    private final Context mContext;

    public YMCommonParamsInterceptor(Context context) {
        mContext = context;
    }

    /**
     * Get request parameters
     */
    @Override
    public Map<String, String> getCommonParams() {

        Map<String, String> commonParamsMap = new ConcurrentHashMap<>();
        // The value is read fresh on each call, so no cached value goes stale.
        int type = LanguageMMKV.get().getLanguageType();
        // only language type 2 maps to "cn", everything else to "en"
        switch (type) {
            case LanguageType.LANGUAGE_EN:
                commonParamsMap.put("lang", "en");
                break;
            case LanguageType.LANGUAGE_ZH:
                commonParamsMap.put("lang", "cn");
                break;
            // Any unrecognized type falls back to "en", the same value LANGUAGE_EN gives.
            default:
                commonParamsMap.put("lang", "en");
                break;
        }

        // Both values come from BaseApplication.app, not from the context given to the
        // constructor.
        commonParamsMap.put("cpl", EncryptionUtil.getCpl(BaseApplication.app));
        commonParamsMap.put("access_token", EncryptionUtil.getAccessToken(BaseApplication.app));
        return commonParamsMap;
    }
}
