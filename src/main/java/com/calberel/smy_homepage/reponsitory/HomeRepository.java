/*
 * Turns the home web service's refresh call into a Flowable of Resource<HomeDTO>. It wraps the
 * call in a fresh SimpleNetBoundResource, whose fetchFromNet supplies the network stream after it
 * passes through RxHelper.handleResponse.
 */
package com.calberel.smy_homepage.reponsitory;

import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.RxHelper;
import com.calberel.smy_comlibrary.http.SimpleNetBoundResource;
import com.calberel.smy_homepage.dto.HomeDTO;
import com.calberel.smy_homepage.webservice.HomeWebService;

import io.reactivex.Flowable;

public class HomeRepository {
    private HomeWebService mWebService;

    public HomeRepository(HomeWebService webService) {
        this.mWebService = webService;
    }

    /**
     * Builds a new anonymous resource on each call and returns its getFlowable(), so every
     * subscriber chain starts from its own resource instance.
     */
    public Flowable<Resource<HomeDTO>> onRefreshDapp() {
        return new SimpleNetBoundResource<HomeDTO>() {
            @Override
            protected Flowable<HomeDTO> fetchFromNet() {
                return mWebService.onRefreshDapp()
                        .compose(RxHelper::handleResponse);
            }

        }.getFlowable();
    }
}
