/*
 * Supplies ScenicIntroVIewModel instances from one shared factory. On the first get call it
 * creates the ScenicIntroRepository over a Retrofit ScenicIntroWebService bound to
 * getSmyApiDomain, and keeps the application context. create passes both to each new view model
 * and defers any other class to the base factory.
 */
package com.calberel.smy_homepage.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.calberel.smy_basemodule.base.BaseFactory;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_homepage.reponsitory.ScenicIntroRepository;
import com.calberel.smy_homepage.webservice.ScenicIntroWebService;

public class ScenicIntroFactory extends BaseFactory {
    private final Context context;
    private final ScenicIntroRepository mReponsitory;
    private static volatile ScenicIntroFactory INSTANCE;

    /**
     * Only the first caller's context counts; the volatile field and the second null check inside
     * the lock stop two threads from building separate factories.
     */
    public static ScenicIntroFactory get(Context context) {
        if (INSTANCE == null) {
            synchronized (ScenicIntroFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ScenicIntroFactory(context.getApplicationContext(),
                            new ScenicIntroRepository(RetrofitClient.getsInstance().create(
                                    ScenicIntroWebService.class, getSmyApiDomain())));
                }
            }
        }
        return INSTANCE;
    }

    private ScenicIntroFactory(Context context, ScenicIntroRepository reponsitory) {
        this.context = context;
        mReponsitory = reponsitory;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches ViewModel or any supertype of ScenicIntroVIewModel, and
        // those requests get this class too.
        if (modelClass.isAssignableFrom(ScenicIntroVIewModel.class)) {
            return (T) new ScenicIntroVIewModel(context.getApplicationContext(),
                    mReponsitory);
        }
        return super.create(modelClass);
    }
}
