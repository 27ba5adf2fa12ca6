/*
 * Retrofit service for the version check: one GET on the path "version" below the service's base
 * URL, sending package name, version name and version code as query parameters.
 */
package com.calberel.smy_basemodule.webservice;

import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_comlibrary.http.bean.Response;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BasicWebservice {

    /**
     * Asks whether a newer build of this package exists.
     */
    @GET("version")
    Flowable<Response<VersionInfoDTO>> checkUpdate(@Query("package_name") String package_name,
                                                   @Query("version") String version,
                                                   @Query("code") String code);
}
