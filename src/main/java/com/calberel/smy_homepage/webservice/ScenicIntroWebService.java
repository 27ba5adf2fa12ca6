/*
 * Retrofit endpoints for one scenic spot and one knowledge article, each fetched by id and
 * returned as a Flowable of the wrapped response.
 */
package com.calberel.smy_homepage.webservice;

import com.calberel.smy_comlibrary.http.bean.Response;
import com.calberel.smy_homepage.dto.KnowledgeDetailDTO;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ScenicIntroWebService {

    /**
     * The id fills the path, so "42" requests scenic/42.
     */
    @GET("scenic/{id}")
    Flowable<Response<ScenicDetailAllDataDTO>> getScenicDetail(@Path("id") String scenicId);

    @GET("knowledge/{id}")
    Flowable<Response<KnowledgeDetailDTO>> getKnowledgeDetail(@Path("id") String knowledge_id);
}
