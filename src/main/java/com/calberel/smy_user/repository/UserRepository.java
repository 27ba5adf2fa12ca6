/*
 * Wraps the UserWebService calls for sending feedback and checking for updates. Each returned
 * Flowable does its work on the IO scheduler and delivers results on the Android main thread.
 */
package com.calberel.smy_user.repository;

import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_user.dto.FeedbackDTO;
import com.calberel.smy_user.webservice.UserWebService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserRepository {

    private UserWebService mWebService;

    public UserRepository(UserWebService mWebService) {
        this.mWebService = mWebService;
    }

    public Flowable<Resource<FeedbackDTO>> feedback(String content){
        // subscribeOn keeps the network call off the caller's thread, and observeOn lets
        // subscribers update views directly; nothing runs until something subscribes.
        return mWebService.feedback(content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) ;
    }

    public Flowable<Resource<VersionInfoDTO>> checkUpdate(String os,String version,String isExternal){
        return mWebService.checkUpdate(os,version,isExternal).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) ;
    }
}
