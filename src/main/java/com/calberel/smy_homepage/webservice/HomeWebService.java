/*
 * Retrofit GET on "index", relative to the factory's base domain, returning the home page data as
 * a Flowable.
 */
package com.calberel.smy_homepage.webservice;

import com.calberel.smy_comlibrary.http.bean.Response;
import com.calberel.smy_homepage.dto.HomeDTO;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface HomeWebService {
    @GET("index")
    Flowable<Response<HomeDTO>> onRefreshDapp();
}
