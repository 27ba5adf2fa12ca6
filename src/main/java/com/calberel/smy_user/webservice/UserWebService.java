/*
 * Declares Retrofit endpoints relative to the client's base URL. feedback posts the text as form
 * field content, and checkUpdate sends the package name, version name and version code as query
 * parameters.
 */
package com.calberel.smy_user.webservice;

import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_user.dto.FeedbackDTO;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserWebService {
    @FormUrlEncoded
    @POST("feedback")
    Flowable<Resource<FeedbackDTO>> feedback(@Field("content") String content);

    @GET("version")
    Flowable<Resource<VersionInfoDTO>> checkUpdate(@Query("package_name") String package_name,
                                                   @Query("version") String version,
                                                   @Query("code") String code);
}
