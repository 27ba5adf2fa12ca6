/*
 * Exposes two user operations to the UI: sending feedback text and checking for a newer app
 * version. Each call subscribes to a Flowable from UserRepository and forwards every emitted
 * Resource into its own MutableLiveData, which observers read.
 */
package com.calberel.smy_user.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_basemodule.utils.AppUtil;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_user.dto.FeedbackDTO;
import com.calberel.smy_user.repository.UserRepository;

import io.reactivex.subscribers.DisposableSubscriber;

public class UserVIewModel extends BaseViewModel {
    private UserRepository mRepository;

    /**
     * postValue may be called off the main thread. If several values arrive before the main thread
     * runs, observers see only the last one.
     */
    public MutableLiveData<Resource<FeedbackDTO>> feedbackRefresh = new MutableLiveData<>();
    public MutableLiveData<Resource<VersionInfoDTO>> checkUpdate = new MutableLiveData<>();

    public UserVIewModel(Context applicationContext, UserRepository userRepository) {
        super(applicationContext);
        mRepository = userRepository;
    }

    public void feedback(String suggest) {
        mRepository.feedback(suggest).subscribe(new DisposableSubscriber<Resource<FeedbackDTO>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(Resource<FeedbackDTO> resource) {
                feedbackRefresh.postValue(resource);
            }

            @Override
            public void onError(Throwable t) {
                // Turns a stream failure into an ERROR Resource carrying the throwable's message,
                // so observers of feedbackRefresh see failures the same way as server responses.
                feedbackRefresh.postValue(new Resource<FeedbackDTO>(Resource.Status.ERROR,t.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void checkUpdate() {
        String packageName = BaseApplication.app.getPackageName();
        String versionName = AppUtil.getVersionName();
        // Concatenating with an empty string turns the numeric version code into the String that
        // the code query parameter takes.
        String code = "" + AppUtil.getVersionCode();
        mRepository.checkUpdate(packageName,versionName,code)
                .subscribe(new DisposableSubscriber<Resource<VersionInfoDTO>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Resource<VersionInfoDTO> resource) {
                        checkUpdate.postValue(resource);
                    }

                    // With this body empty, a failed check posts nothing to checkUpdate, so
                    // observers keep whatever value they last had.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
