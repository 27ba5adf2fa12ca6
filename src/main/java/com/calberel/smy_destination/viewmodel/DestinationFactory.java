/*
 * Supplies view models for the destination screens from one process-wide factory. The factory
 * builds one repository over the Retrofit destination service and hands that same repository to
 * every DestinationViewModel it creates. Any other class goes to BaseFactory.
 */
package com.calberel.smy_destination.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.calberel.smy_basemodule.base.BaseFactory;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_destination.repository.DestinationRepository;
import com.calberel.smy_destination.webservice.DestinationWebService;

public class DestinationFactory extends BaseFactory {

    private static volatile DestinationFactory INSTANCE;
    private final DestinationRepository mReponsitory;
    private final Context context;

    /**
     * Double-checked locking on the volatile INSTANCE builds the factory at most once. Only the
     * first caller's context is used, and it is reduced to the application context, so an Activity
     * passed in is not retained.
     */
    public static DestinationFactory get(Context context) {
        if (INSTANCE == null) {
            synchronized (DestinationFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = (new DestinationFactory(context.getApplicationContext(),
                            new DestinationRepository(
                                    RetrofitClient.getsInstance()
                                            .create(DestinationWebService.class, getSmyApiDomain())
                            )));
                }
            }
        }
        return INSTANCE;
    }

    private DestinationFactory(Context context, DestinationRepository reponsitory) {
        super();
        this.context = context;
        this.mReponsitory = reponsitory;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This test is true when modelClass is DestinationViewModel or one of its supertypes, and
        // each such request gets a new instance.
        if (modelClass.isAssignableFrom(DestinationViewModel.class)) {
            return (T) new DestinationViewModel(context.getApplicationContext(), mReponsitory);
        }
        // Classes this factory does not know are left to BaseFactory.
        return super.create(modelClass);
    }
}
