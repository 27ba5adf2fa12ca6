/*
 * Builds the home screen's view model through a single process-wide factory. The first get call
 * creates the repository from a Retrofit HomeWebService on the domain returned by getSmyApiDomain,
 * and keeps the application context. create then hands both to each new HomeVIewModel and passes
 * any other class to the base factory.
 */
package com.calberel.smy_homepage.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.calberel.smy_basemodule.base.BaseFactory;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_homepage.reponsitory.HomeRepository;
import com.calberel.smy_homepage.webservice.HomeWebService;

public class HomeFactory extends BaseFactory {
    private final Context context;
    private final HomeRepository mReponsitory;
    private static volatile HomeFactory INSTANCE;

    /**
     * Double-checked locking on the volatile field: only the first caller's context is used and
     * later arguments are ignored, while concurrent first calls still build just one instance.
     */
    public static HomeFactory get(Context context) {
        if (INSTANCE == null) {
            synchronized (HomeFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeFactory(context.getApplicationContext(),
                            new HomeRepository(RetrofitClient.getsInstance().create(
                                    HomeWebService.class, getSmyApiDomain())));
                }
            }
        }
        return INSTANCE;
    }

    private HomeFactory(Context context, HomeRepository reponsitory) {
        this.context = context;
        mReponsitory = reponsitory;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HomeVIewModel.class)) {
            return (T) new HomeVIewModel(context.getApplicationContext(),
                    mReponsitory);
        }
        return super.create(modelClass);
    }
}
