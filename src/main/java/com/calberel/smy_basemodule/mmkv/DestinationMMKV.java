/*
 * Singleton store in its own MMKV instance with ID "DestinationMMKV". The public constants are key
 * names that callers pass to the inherited getObject and saveObject, which keep values as Base64
 * text of serialized objects.
 */
package com.calberel.smy_basemodule.mmkv;

public class DestinationMMKV extends BaseMMKV {
    private static final String TAG = "DestinationMMKV";

    public static final String CityInfoBean2 = "CityInfoBean2";
    public static final String DestinationResponse = "DestinationResponse";
    public static final String DestinationResponseCityMenu = "DestinationResponseCityMenu";

    private static DestinationMMKV sInstance;

    public static DestinationMMKV get() {
        if (sInstance == null) {
            synchronized (DestinationMMKV.class) {
                if (sInstance == null) {
                    sInstance = new DestinationMMKV();
                }
            }
        }
        return sInstance;
    }

    private DestinationMMKV() {

    }

    @Override
    protected String getMmapID() {
        return TAG;
    }


}
