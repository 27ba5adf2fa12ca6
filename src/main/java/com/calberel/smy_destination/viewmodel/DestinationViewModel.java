/*
 * Serves the city menu, per-city scenic lists and the city list with a cache-then-network pattern.
 * Each loader first reads DestinationMMKV and pushes any cached object at once with setValue, so
 * it must be called on the main thread. It then subscribes to the repository and posts network
 * results with postValue, which works from any thread. In most cases a network result is posted
 * only when there was no cached copy, and each successful cacheable result is written back for the
 * next call. The menu and scenic loaders both post into destinationRefresh, so its observers
 * receive both kinds of response.
 */
package com.calberel.smy_destination.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.mmkv.DestinationMMKV;
import com.calberel.smy_basemodule.model.CityInfoBean2;
import com.calberel.smy_basemodule.model.DestinationResponse;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_destination.repository.DestinationRepository;

import java.util.Objects;

public class DestinationViewModel extends BaseViewModel {
    private DestinationRepository mRepository;
    public MutableLiveData<Resource<DestinationResponse>> destinationRefresh = new MutableLiveData<>();

    public MutableLiveData<Resource<CityInfoBean2>> cityListRefresh = new MutableLiveData<>();

    public DestinationViewModel(Context application, DestinationRepository reponsitory) {
        super(application);
        this.mRepository = reponsitory;
    }

    public DestinationResponse mDestinationResponse_getCityMenu = null;
    /**
     * Persists across calls, so only the first successful menu response of this view model's life
     * is posted regardless of the cache.
     */
    public boolean isFirst_getCityMenu = true;

    public void getCityMenu() {
        DestinationResponse cityMenu = (DestinationResponse) DestinationMMKV.get().getObject("DestinationResponseCityMenu");
        mDestinationResponse_getCityMenu = cityMenu;
        if (cityMenu != null) {
            destinationRefresh.setValue(new Resource<>(cityMenu));
        }

        addDisposable(mRepository.getCityMenu()
                .subscribe(destinationResponseResource -> {

                    // A null resource throws NullPointerException here, inside the subscriber.
                    switch (Objects.requireNonNull(destinationResponseResource).status) {
                        case SUCCESS: {
                            // With a cached menu, a later successful response is only saved and
                            // not posted, so the screen keeps the cached menu until the next load.
                            if (mDestinationResponse_getCityMenu == null || isFirst_getCityMenu) {
                                isFirst_getCityMenu = false;
                                destinationRefresh.postValue(destinationResponseResource);
                            }


                            DestinationMMKV.get().saveObject("DestinationResponseCityMenu", destinationResponseResource.data);
                            break;
                        }
                        case LOADING:
                        case ERROR:
                        default: {
                            // Loading and error states reach the UI only when no cached menu was
                            // shown, so a failed refresh never replaces cached content.
                            if (mDestinationResponse_getCityMenu == null) {
                                //缓存的菜单项内容为空时才刷新
                                destinationRefresh.postValue(destinationResponseResource);
                            }

                            break;
                        }
                    }

                }));
    }

    /**
     * Updated only by page-1 loads; requests for later pages check the value left by the last
     * page-1 load.
     */
    DestinationResponse mDestinationResponse_getScenicList = null;

    public void getScenicList(String cityId, int page, int page_size) {

        // The cache is keyed per city; for example, cityId "12" uses the key
        // "DestinationResponse_12".
        String scenicList_cache_key = "DestinationResponse_" + cityId;
        if (page == 1) {
            DestinationResponse scenicList = (DestinationResponse) DestinationMMKV.get().getObject(scenicList_cache_key);
            mDestinationResponse_getScenicList = scenicList;
            //打开第一页时先读取一次缓存
            if (scenicList != null) {
                destinationRefresh.setValue(new Resource<>(scenicList));
            }
        }

        addDisposable(mRepository.getScenicList(cityId, page, page_size)
                .subscribe(destinationResponseResource -> {

                    switch (Objects.requireNonNull(destinationResponseResource).status) {
                        case SUCCESS: {

                            // Pages after the first are never cached, so every successful page is
                            // posted for appending.
                            if (page > 1) {
                                destinationRefresh.postValue(destinationResponseResource);
                            } else {

                                if (mDestinationResponse_getScenicList == null) {
                                    //缓存的内容为空时才刷新
                                    destinationRefresh.postValue(destinationResponseResource);
                                }

                                // Page values below 1 also take the else branch but are neither
                                // read from nor written to the cache.
                                if (page == 1) {
                                    DestinationMMKV.get().saveObject(scenicList_cache_key, destinationResponseResource.data);
                                }

                            }


                            break;
                        }

                        case LOADING:
                        case ERROR:
                        default: {

                            // For page 2 onward, an error or loading state is posted only if the
                            // last page-1 load found no cache.
                            if (mDestinationResponse_getScenicList == null) {
                                //缓存的内容为空时才刷新
                                destinationRefresh.postValue(destinationResponseResource);
                            }

                            break;
                        }
                    }

                }));
    }


    public void getCityList() {

        // Unlike the other loaders, the cache result is a local captured by the lambda, so every
        // call checks its own snapshot.
        CityInfoBean2 cityInfobean = (CityInfoBean2) DestinationMMKV.get().getObject("CityInfoBean2");
        if (cityInfobean != null) {
            cityListRefresh.setValue(new Resource<>(cityInfobean));
        }
        addDisposable(mRepository.getCityList()
                .subscribe(cityInfoBean2Resource -> {

                    switch (Objects.requireNonNull(cityInfoBean2Resource).status) {
                        case SUCCESS: {
                            if (cityInfobean == null) {
                                //缓存的内容为空时才刷新
                                cityListRefresh.postValue(cityInfoBean2Resource);
                            }
                            // The fresh list is always stored, even when it is not posted, so the
                            // next call shows it from cache.
                            DestinationMMKV.get().saveObject("CityInfoBean2", cityInfoBean2Resource.data);
                            break;
                        }
                        case LOADING:
                        case ERROR:
                        default: {
                            if (cityInfobean == null) {
                                //缓存的内容为空时才刷新
                                cityListRefresh.postValue(cityInfoBean2Resource);
                            }
                            break;
                        }
                    }

                }));
    }
}
