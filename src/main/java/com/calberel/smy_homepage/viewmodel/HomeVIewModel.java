/*
 * Loads home screen data cache-first: a stored HomeDTO is shown at once, then a network refresh
 * updates the store and, depending on cache state, also updates dappRefresh.
 */
package com.calberel.smy_homepage.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_homepage.dto.HomeDTO;
import com.calberel.smy_homepage.reponsitory.HomeRepository;

import java.util.Objects;

public class HomeVIewModel extends BaseViewModel {

    private HomeRepository mRepository;
    public MutableLiveData<Resource<HomeDTO>> dappRefresh = new MutableLiveData<>();
    /**
     * Lets the first successful refresh replace cached data on screen; later successes only update
     * the store while a cache exists.
     */
    public boolean isFirst= true;

    public HomeVIewModel(Context context, HomeRepository mRepository) {
        super(context);
        this.mRepository = mRepository;
    }

    public void onRefreshDapp() {
        HomeDTO cacheData = (HomeDTO) ScenicMMKV.get().getObject("HomeDTO");
        if (cacheData != null) {
            // setValue runs on the calling thread, so this method must be called from the main
            // thread; the subscriber uses postValue instead.
            dappRefresh.setValue(new Resource<HomeDTO>(cacheData));
        }
        addDisposable(mRepository.onRefreshDapp().subscribe(resourceResource -> {
            switch (Objects.requireNonNull(resourceResource).status) {
                case SUCCESS:
                    if (cacheData == null||isFirst) {
                        isFirst =false;
                        dappRefresh.postValue(resourceResource);
                    }
                    ScenicMMKV.get().saveObject("HomeDTO", resourceResource.data);
                    break;
                case ERROR:
                default:
                    // Errors are shown only when nothing was cached, so a stale page is not
                    // replaced by an error.
                    if (cacheData == null) {
                        dappRefresh.postValue(resourceResource);
                    }
                    break;
            }
        }));
    }

}
