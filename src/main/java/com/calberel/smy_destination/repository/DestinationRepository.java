/*
 * Exposes four remote loads from DestinationWebService as Flowables of Resource, each built by a
 * fresh anonymous SimpleNetBoundResource. In each one, the only overridden step is fetchFromNet,
 * which makes one service call and composes it through RxHelper.handleResponse. getFlowable then
 * hands that stream to the caller. The only shared state is the service given to the constructor,
 * and every fetch reads it.
 */
package com.calberel.smy_destination.repository;

import com.calberel.smy_basemodule.model.CityInfoBean2;
import com.calberel.smy_basemodule.model.DestinationResponse;
import com.calberel.smy_basemodule.model.ImpressionResponse;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.RxHelper;
import com.calberel.smy_comlibrary.http.SimpleNetBoundResource;
import com.calberel.smy_destination.webservice.DestinationWebService;

import io.reactivex.Flowable;

public class DestinationRepository {
    /**
     * Set once in the constructor; each fetchFromNet below reads it when its resource asks for
     * data.
     */
    private DestinationWebService mWebService;


    public DestinationRepository(DestinationWebService service) {
        mWebService = service;
    }

    /**
     * The city id is passed to the service unchanged, with no check for null or empty.
     */
    public Flowable<Resource<ImpressionResponse>> onRefreshDapp(String destination_city_id) {
        return new SimpleNetBoundResource<ImpressionResponse>() {
            @Override
            protected Flowable<ImpressionResponse> fetchFromNet() {
                return mWebService.onRefreshDapp(destination_city_id)
                        .compose(RxHelper::handleResponse);

            }
        }.getFlowable();
    }



    /**
     * The literal "city_menu" picks the menu variant of the shared destinationIndex endpoint;
     * getScenicList uses the same family with "scenic_list".
     */
    public Flowable<Resource<DestinationResponse>> getCityMenu() {
        return new SimpleNetBoundResource<DestinationResponse>() {
            @Override
            protected Flowable<DestinationResponse> fetchFromNet() {
                return mWebService.destinationIndex("city_menu")
                        .compose(RxHelper::handleResponse);

            }
        }.getFlowable();
    }

    /**
     * Paging values go straight through in the order city_id, page, page_size; this method does
     * not check their ranges.
     */
    public Flowable<Resource<DestinationResponse>> getScenicList(final String city_id, final int page, final int page_size) {
        return new SimpleNetBoundResource<DestinationResponse>() {
            @Override
            protected Flowable<DestinationResponse> fetchFromNet() {
                return mWebService.destinationIndex2("scenic_list", city_id, page, page_size)
                        .compose(RxHelper::handleResponse);

            }
        }.getFlowable();
    }


    /**
     * Takes no arguments; its CityInfoBean2 payload is the type ChooseCityActivity.init turns into
     * the sectioned city list.
     */
    public Flowable<Resource<CityInfoBean2>> getCityList() {
        return new SimpleNetBoundResource<CityInfoBean2>() {
            @Override
            protected Flowable<CityInfoBean2> fetchFromNet() {
                return mWebService.getCityList()
                        .compose(RxHelper::handleResponse);

            }
        }.getFlowable();
    }
}
