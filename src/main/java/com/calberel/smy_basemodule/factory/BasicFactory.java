/*
 * Lazily built process-wide factory that hands out BasicViewModel instances. All of them share one
 * BasicRepository backed by a Retrofit BasicWebservice on the SMY API domain. Any other ViewModel
 * class is passed to BaseFactory.
 */
package com.calberel.smy_basemodule.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.calberel.smy_basemodule.base.BaseFactory;
import com.calberel.smy_basemodule.repository.BasicRepository;
import com.calberel.smy_basemodule.viewmodel.BasicViewModel;
import com.calberel.smy_basemodule.webservice.BasicWebservice;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;

public class BasicFactory extends BaseFactory {

    /**
     * Volatile is required for the double-checked locking in get(), so other threads never see a
     * half-constructed instance.
     */
    private static volatile BasicFactory INSTANCE;

    private final Context context;
    private final BasicRepository repository;

    private BasicFactory(Context application, BasicRepository repository) {
        context = application;
        this.repository = repository;
    }

    public static BasicFactory get(Context context) {
        if (INSTANCE == null) {
            synchronized (BasicFactory.class) {
                if (INSTANCE == null) {
                    // Only the first caller's context is used, reduced to its application context.
                    // Later calls ignore their argument.
                    INSTANCE = new BasicFactory(context.getApplicationContext(),
                            new BasicRepository(RetrofitClient.getsInstance().create(BasicWebservice.class, getSmyApiDomain())));
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This matches BasicViewModel itself or any supertype of it.
        if (modelClass.isAssignableFrom(BasicViewModel.class)) {
            return (T) new BasicViewModel(context.getApplicationContext(), repository);
        } else {
            return super.create(modelClass);
        }
    }
}
