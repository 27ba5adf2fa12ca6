/*
 * Builds one shared factory that wires a Retrofit-backed UserRepository into UserVIewModel. get
 * creates it once using double-checked locking on the volatile field. create then hands out view
 * models that all share that repository and the application context.
 */
package com.calberel.smy_user.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calberel.smy_basemodule.base.BaseFactory;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_user.repository.UserRepository;
import com.calberel.smy_user.webservice.UserWebService;

public class UserFactory extends BaseFactory {
    private volatile static UserFactory INSTANCE = null;

    private final Context context;
    private final UserRepository mReponsitory;

    private UserFactory(Context context, UserRepository reponsitory) {
        this.context = context;
        mReponsitory = reponsitory;
    }

    /**
     * The context from the first call is the one kept, reduced to its application context so no
     * activity is held. Later calls return the existing instance and ignore their argument.
     */
    public static UserFactory get(Context context){
        if (INSTANCE == null) {
            synchronized (UserFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserFactory(context.getApplicationContext(), new UserRepository(RetrofitClient.getsInstance().create(UserWebService.class,getSmyApiDomain())));
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is also true when modelClass is a supertype of UserVIewModel, so such
        // requests get a UserVIewModel too.
        if (modelClass.isAssignableFrom(UserVIewModel.class)) {
            return (T) new UserVIewModel(context.getApplicationContext(),mReponsitory);
        }
        return super.create(modelClass);
    }
}
