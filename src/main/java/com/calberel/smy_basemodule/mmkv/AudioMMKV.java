/*
 * Lazily created singleton store backed by its own MMKV instance with ID "AudioMMKV"; it adds no
 * keys of its own and inherits object saving, loading and clearing from BaseMMKV.
 */
package com.calberel.smy_basemodule.mmkv;

public class AudioMMKV extends BaseMMKV {
    private static final String TAG = "AudioMMKV";


    private static AudioMMKV sInstance;

    public static AudioMMKV get() {
        if (sInstance == null) {
            synchronized (AudioMMKV.class) {
                if (sInstance == null) {
                    sInstance = new AudioMMKV();
                }
            }
        }
        return sInstance;
    }


    private AudioMMKV() {

    }

    @Override
    protected String getMmapID() {
        return TAG;
    }


}
