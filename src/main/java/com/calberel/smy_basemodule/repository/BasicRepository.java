/*
 * Wraps the base module's version check as a Flowable of Resource by running the web service call
 * through SimpleNetBoundResource, with no cache step in between.
 */
package com.calberel.smy_basemodule.repository;

import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_basemodule.webservice.BasicWebservice;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.RxHelper;
import com.calberel.smy_comlibrary.http.SimpleNetBoundResource;

import io.reactivex.Flowable;

/**
 * Network-only calls of the base module; nothing is cached.
 */
public class BasicRepository {

    private BasicWebservice mWebService;

    public BasicRepository(BasicWebservice webService) {
        mWebService = webService;
    }

    /**
     * Each call builds a new SimpleNetBoundResource. Its fetchFromNet passes the service's stream
     * through RxHelper.handleResponse before getFlowable hands it out.
     */
    public Flowable<Resource<VersionInfoDTO>> checkUpdate(String packageName, String version, String code) {
        return new SimpleNetBoundResource<VersionInfoDTO>() {
            @Override
            protected Flowable<VersionInfoDTO> fetchFromNet() {
                return mWebService.checkUpdate(packageName, version, code)
                        .compose(RxHelper::handleResponse);
            }
        }.getFlowable();
    }
}
