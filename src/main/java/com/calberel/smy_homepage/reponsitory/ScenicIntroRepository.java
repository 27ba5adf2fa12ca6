/*
 * Exposes the scenic intro web service as Flowables of Resource-wrapped DTOs, one for scenic
 * detail and one for knowledge detail. Each method builds a new SimpleNetBoundResource whose
 * fetchFromNet calls the service with the given id, passes the response through
 * RxHelper.handleResponse, and returns the resource's getFlowable().
 */
package com.calberel.smy_homepage.reponsitory;

import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.RxHelper;
import com.calberel.smy_comlibrary.http.SimpleNetBoundResource;
import com.calberel.smy_homepage.dto.KnowledgeDetailDTO;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.webservice.ScenicIntroWebService;

import io.reactivex.Flowable;

public class ScenicIntroRepository {
    private ScenicIntroWebService mWebService;

    public ScenicIntroRepository(ScenicIntroWebService webService) {
        this.mWebService = webService;
    }

    /**
     * The id is captured by the anonymous class and used only when fetchFromNet is invoked, not
     * when this method returns.
     */
    public Flowable<Resource<ScenicDetailAllDataDTO>> getScenicDetail(String id) {
        return new SimpleNetBoundResource<ScenicDetailAllDataDTO>() {
            @Override
            protected Flowable<ScenicDetailAllDataDTO> fetchFromNet() {
                return mWebService.getScenicDetail(id)
                        .compose(RxHelper::handleResponse);
            }

        }.getFlowable();
    }

    /**
     * Works the same way as getScenicDetail, but for a knowledge entry and typed to
     * KnowledgeDetailDTO.
     */
    public Flowable<Resource<KnowledgeDetailDTO>> getKnowledgeDetail(String id) {
        return new SimpleNetBoundResource<KnowledgeDetailDTO>() {
            @Override
            protected Flowable<KnowledgeDetailDTO> fetchFromNet() {
                return mWebService.getKnowledgeDetail(id)
                        .compose(RxHelper::handleResponse);
            }

        }.getFlowable();
    }

}
