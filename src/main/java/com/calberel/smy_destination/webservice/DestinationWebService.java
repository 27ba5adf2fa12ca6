/*
 * Declares the Retrofit endpoints used by the destination module. Each method returns a Flowable
 * of the shared Response wrapper, and the relative paths resolve against the base URL chosen when
 * the service is created.
 */
package com.calberel.smy_destination.webservice;

import com.calberel.smy_basemodule.model.CityInfoBean2;
import com.calberel.smy_basemodule.model.DestinationResponse;
import com.calberel.smy_basemodule.model.ImpressionResponse;
import com.calberel.smy_comlibrary.http.bean.Response;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 发现页相关接口
 */
public interface DestinationWebService {

    /**
     * 切换城市
     */
    @GET("areas/reverse_geo")
    Flowable<Response<ImpressionResponse>> onRefreshDapp(@Query("city_name") String cityName);

    /**
     * Queries the scenic endpoint with only the include parameter.
     */
    @GET("scenic")
    Flowable<Response<DestinationResponse>> destinationIndex(@Query("include") String include);


    /**
     * Same scenic endpoint, narrowed to one city and paged by page number and page size.
     */
    @GET("scenic")
    Flowable<Response<DestinationResponse>> destinationIndex2(
            @Query("include") String include,
            @Query("city_id") String cityId,
            @Query("page") int page,
            @Query("page_size") int page_size);

    //GET /area
    @GET("area")
    Flowable<Response<CityInfoBean2>> getCityList();

}
