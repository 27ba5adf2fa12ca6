/*
 * Singleton store in its own MMKV instance with ID "ScenicMMKV". HomeDTO is the key name it
 * exposes for the inherited getObject and saveObject, which serialize values to Base64 strings.
 */
package com.calberel.smy_basemodule.mmkv;

public class ScenicMMKV extends BaseMMKV {
    private static final String TAG = "ScenicMMKV";

    public static final String HomeDTO = "HomeDTO";

    private static ScenicMMKV sInstance;

    public static ScenicMMKV get() {
        if (sInstance == null) {
            synchronized (ScenicMMKV.class) {
                if (sInstance == null) {
                    sInstance = new ScenicMMKV();
                }
            }
        }
        return sInstance;
    }


    private ScenicMMKV() {

    }

    @Override
    protected String getMmapID() {
        return TAG;
    }


}
