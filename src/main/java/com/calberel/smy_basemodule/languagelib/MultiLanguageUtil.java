/*
 * Applies the language saved in LanguageMMKV to Android resources. getLanguageLocale turns the
 * stored code into a Locale: English for follow-system or English, traditional Chinese for
 * Chinese. On Android N and later, attachBaseContext returns a new context built from a
 * configuration carrying that locale. Earlier versions rewrite the singleton context's
 * configuration instead, so init must have run or getInstance throws. updateLanguage saves a new
 * code and then reapplies it.
 */
package com.calberel.smy_basemodule.languagelib;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.calberel.smy_basemodule.mmkv.LanguageMMKV;

import java.util.Locale;

public class MultiLanguageUtil {
    private final static String TAG = "MultiLanguageUtil";
    public Context mContext;

    /**
     * Set only by the instance method init, which replaces any earlier instance.
     */
    public static MultiLanguageUtil instance;

    public void init(Context context){
        instance = new MultiLanguageUtil(context);
    }

    public static MultiLanguageUtil getInstance(){
        if (instance == null){
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    public MultiLanguageUtil (Context context){
        this.mContext = context;
    }

    /**
     * set app language
     */
    public void setConfiguration() {
        final Locale targetLocale = getLanguageLocale();
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();

        // setLocale exists from API 17; older versions need the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(targetLocale);
        } else {
            configuration.locale = targetLocale;
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale getLanguageLocale() {
        Locale locale = Locale.ENGLISH;
        // Without a LanguageMMKV instance, the locale stays English.
        if (LanguageMMKV.get() == null){
            return locale;
        }
        int saveLanguageType = LanguageMMKV.get().getLanguageType();
        String lant = "getLanguageLocale==" + saveLanguageType;

        // A stored code matching no case keeps the initial English locale.
        switch (saveLanguageType) {
            case LanguageType.LANGUAGE_FOLLOW_SYSTEM:
            case LanguageType.LANGUAGE_EN:
                locale = Locale.ENGLISH;
                break;
            case LanguageType.LANGUAGE_ZH:

                locale = Locale.TRADITIONAL_CHINESE;
                break;
        }
        return locale;
    }

    /**
     * update app language
     */
    public void updateLanguage(int language) {
         // Saving must come first, because setConfiguration reads the locale back from the store.
         LanguageMMKV.get().saveLanguageType(language);
        setConfiguration();
    }

    /**
     * 在Activity   attachBaseContext()里面复写     super.attachBaseContext（）之前调用
     */
    public static Context attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context);
        } else {
            MultiLanguageUtil.getInstance().setConfiguration();
            return context;
        }
    }

    /**
     * 更新语言的context
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLanguageLocale());

        return context.createConfigurationContext(configuration);
    }
}
