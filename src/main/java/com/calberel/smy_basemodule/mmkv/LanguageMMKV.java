/*
 * Singleton store with MMKV ID "LanguageMMKV", holding three typed settings under private keys: an
 * int language type, an API URL string and a first-run flag. Each save/get pair writes and reads
 * one key directly.
 */
package com.calberel.smy_basemodule.mmkv;

public class LanguageMMKV extends BaseMMKV {
    private static final String TAG = "LanguageMMKV";
    private static final String KEY_CURRENT_LANGUAGE = "key_current_language";
    private static final String APIURL               = "APIURL";
    private static final String KEY_CURRENT_IsFirst = "key_current_IsFirst";

    private static LanguageMMKV sInstance;

    public static LanguageMMKV get() {
        if (sInstance == null) {
            synchronized (LanguageMMKV.class) {
                if (sInstance == null) {
                    sInstance = new LanguageMMKV();
                }
            }
        }
        return sInstance;
    }


    private LanguageMMKV() {

    }

    public void saveLanguageType(int languageType) {
        mmkv.encode(KEY_CURRENT_LANGUAGE, languageType);
    }

    public int getLanguageType() {
        // An unset key yields MMKV's int default of 0, so 0 cannot be told apart from a value that
        // was never saved.
        return mmkv.decodeInt(KEY_CURRENT_LANGUAGE);
    }

    public void saveAPIURL(String string) {
        mmkv.encode(APIURL, string);
    }

    public String getAPIURL() {
        return mmkv.decodeString(APIURL);
    }
    
    
    public void savaIsFirst(boolean b) {
        mmkv.encode(KEY_CURRENT_IsFirst, b);
    }    
    
    
    public boolean getIsFirst() {
        // Defaults to true when the key has never been written, so the flag reads true until
        // savaIsFirst(false) is called.
        return mmkv.decodeBool(KEY_CURRENT_IsFirst,true);
    }

    @Override
    protected String getMmapID() {
        return TAG;
    }


}
