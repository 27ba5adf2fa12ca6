/*
 * Serves scenic spot details and knowledge articles cache-first. Each getter first pushes any
 * object stored in ScenicMMKV under its key, then subscribes to the repository. Results are saved
 * back to the store and posted to the matching LiveData only when the rules below allow it. Both
 * subscriptions go through addDisposable, and the cached-value path uses setValue, so the getters
 * must be called on the main thread.
 */
package com.calberel.smy_homepage.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_homepage.dto.KnowledgeDetailDTO;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.helper.DataHandle;
import com.calberel.smy_homepage.reponsitory.ScenicIntroRepository;

import java.util.Objects;

public class ScenicIntroVIewModel extends BaseViewModel {

    private ScenicIntroRepository mRepository;
    public MutableLiveData<Resource<ScenicDetailAllDataDTO>> mScenicDetailAllDataDTO = new MutableLiveData<>();
    public MutableLiveData<Resource<KnowledgeDetailDTO>> mKnowledgeDetailDTO = new MutableLiveData<>();


    public MutableLiveData<String> cityname_cuntryname = new MutableLiveData<>();


    public ScenicIntroVIewModel(Context context, ScenicIntroRepository mRepository) {
        super(context);
        this.mRepository = mRepository;
    }

    public void getScenicDetail(String scenicId) {
        // Scenic details are stored under the bare scenicId, while knowledge articles use a
        // prefixed key.
        ScenicDetailAllDataDTO cacheData = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject(scenicId);
        if (cacheData != null) {
            mScenicDetailAllDataDTO.setValue(new Resource<ScenicDetailAllDataDTO>(cacheData));
        }
        addDisposable(mRepository.getScenicDetail(scenicId).subscribe(resourceScenicDetailAllDataDTOResource -> {
            switch (Objects.requireNonNull(resourceScenicDetailAllDataDTOResource).status) {
                case SUCCESS:
                    // The scenic_detail field is run through DataHandle.decryptData before
                    // caching, so the store and the observers both get the decrypted text.
                    resourceScenicDetailAllDataDTOResource.data.setScenic_detail(DataHandle.decryptData(resourceScenicDetailAllDataDTOResource.data.getScenic_detail()));
                    ScenicMMKV.get().saveObject(scenicId, resourceScenicDetailAllDataDTOResource.data);
                    // Unlike the other branches, success here always posts, so fresh scenic data
                    // replaces a cached copy on screen.
                    mScenicDetailAllDataDTO.postValue(resourceScenicDetailAllDataDTOResource);
                    break;
                case ERROR:
                default:
                    if (cacheData == null) {
                        mScenicDetailAllDataDTO.postValue(resourceScenicDetailAllDataDTOResource);
                    }
                    break;
            }
        }));
    }

    public void getKnowledgeDetail(String id) {
        // For id "7" the key is "knowledge7", which keeps these entries apart from scenic entries
        // keyed by the id alone.
        KnowledgeDetailDTO cacheData = (KnowledgeDetailDTO) ScenicMMKV.get().getObject("knowledge" + id);
        if (cacheData != null) {
            mKnowledgeDetailDTO.setValue(new Resource<KnowledgeDetailDTO>(cacheData));
        }
        addDisposable(mRepository.getKnowledgeDetail(id).subscribe(knowledgeDetailDTOResource -> {
            switch (Objects.requireNonNull(knowledgeDetailDTOResource).status) {
                case SUCCESS:
                    ScenicMMKV.get().saveObject("knowledge" + id, knowledgeDetailDTOResource.data);
                    // With a cached copy already on screen, fresh data is only stored, and
                    // observers see it on the next call.
                    if (cacheData == null) {
                        mKnowledgeDetailDTO.postValue(knowledgeDetailDTOResource);
                    }
                    break;
                case ERROR:
                default:
                    // Errors are posted only when no cached copy was shown.
                    if (cacheData == null) {
                        mKnowledgeDetailDTO.postValue(knowledgeDetailDTOResource);
                    }
                    break;
            }
        }));
    }
}
