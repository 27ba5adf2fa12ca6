package com.calberel.smy_basemodule.presenter;

import android.app.Activity;

import com.calberel.smy_basemodule.model.MyDataResponse;

/**
 * Delivers the user's own data (ordered scenic areas) to the screen that registered IMyData.
 */
public class MyDataManager {

    private final Activity activity;
    /**
     * This stays null until setIMydata is called, and the listener is held as long as this manager
     * lives.
     */
    private IMyData iMydata;

    public MyDataManager(Activity activity) {
        this.activity = activity;
    }

    public void setIMydata(IMyData iMydata) {
        this.iMydata = iMydata;
    }

    public interface IMyData {
        void onSuccess(MyDataResponse myDataResponse);
    }
}
