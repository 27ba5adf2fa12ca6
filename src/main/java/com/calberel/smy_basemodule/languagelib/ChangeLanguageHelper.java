/*
 * Switches the app's locale through a shared static Resources object and stores the choice in
 * LanguageMMKV. init must run first: it captures the context's Resources and country, then
 * reapplies the saved language type through changeLanguage. changeLanguage maps the default
 * (system), Chinese or English code to a Locale. It sets that locale and its layout direction on
 * the configuration, saves the code, and pushes the configuration with updateConfiguration.
 * getStringById and getDefaultLanguage read the static mLanguage and country values that
 * changeLanguage leaves behind.
 */
package com.calberel.smy_basemodule.languagelib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.calberel.smy_basemodule.mmkv.LanguageMMKV;

import java.util.Locale;

/**
 * 多语言设置方法帮助类
 */

public class ChangeLanguageHelper {

    /**
     * Null until init runs; every other method dereferences it, so calling them earlier throws a
     * NullPointerException.
     */
    private static Resources mResources = null;
    private static String country;
    private static Locale mDefaultLocale;

    /**
     * 系统默认
     */
    public static final int CHANGE_LANGUAGE_DEFAULT = 0;
    /**
     * 中文
     */
    public static final int CHANGE_LANGUAGE_CHINA = LanguageType.LANGUAGE_ZH;
    /**
     * 英语
     */
    public static final int CHANGE_LANGUAGE_ENGLISH = LanguageType.LANGUAGE_EN;
    private static Context mContext;
    private static String mLanguage = "";

    public static void init(Context context) {

        mResources = context.getResources();
        country = context.getResources().getConfiguration().locale.getCountry();
        mContext = context;
        changeLanguage(LanguageMMKV.get().getLanguageType());

    }

    public static String getStringById(int id) {
        String s;
        // The second getString argument is a format argument, so the language tag only appears in
        // strings whose resource has a placeholder.
        if (mLanguage != null && !"".equals(mLanguage)) {
            s = mResources.getString(id, mLanguage);
        } else {
            s = mResources.getString(id, "");
        }
        // A null or empty lookup result is turned into an empty string, so callers never get null.
        if (s != null && s.length() > 0) {
            return s;
        } else {
            return "";
        }
    }

    /**
     * 修改应用内语言
     * @param changeLanguage 改变的语言
     */
    public static void changeLanguage(int changeLanguage) {

        Configuration config = mResources.getConfiguration();
        DisplayMetrics dm = mResources.getDisplayMetrics();

        // A code other than the three cases hits default: nothing is saved, but the unchanged
        // configuration is still reapplied below.
        switch (changeLanguage) {
            case CHANGE_LANGUAGE_DEFAULT:

                // Only a system country of "CN" gives simplified Chinese; for example "TW" or "US"
                // falls back to English.
                country = Locale.getDefault().getCountry();
                if ("CN".equals(country)){
                    mDefaultLocale = Locale.SIMPLIFIED_CHINESE;
                } else {
                    mDefaultLocale = Locale.ENGLISH;
                }
                // The assignment inside the call sets config.locale and passes the same locale to
                // pick the layout direction.
                config.setLayoutDirection(config.locale = mDefaultLocale);
                LanguageMMKV.get().saveLanguageType(CHANGE_LANGUAGE_DEFAULT);
                break;
            case CHANGE_LANGUAGE_CHINA:

                config.setLayoutDirection(config.locale = Locale.SIMPLIFIED_CHINESE);
                country = "CN";
                mLanguage = "zh-CN";
                LanguageMMKV.get().saveLanguageType(CHANGE_LANGUAGE_CHINA);
                break;
            case CHANGE_LANGUAGE_ENGLISH:
                config.setLayoutDirection(config.locale = Locale.ENGLISH);
                country = "US";
                mLanguage = "en";
                LanguageMMKV.get().saveLanguageType(CHANGE_LANGUAGE_ENGLISH);
                break;
            default:
                break;

        }

        mResources.updateConfiguration(config, dm);
    }

    /**
     * 获取本机默认语言
     * @return isEn
     */
    public static boolean getDefaultLanguage() {
        // True unless the last recorded country is "CN"; after choosing English, country is "US",
        // so this returns true.
        return  !"CN".equals(country);
    }
}
