package com.calberel.smy_basemodule.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_basemodule.repository.BasicRepository;
import com.calberel.smy_basemodule.utils.AppUtil;
import com.calberel.smy_basemodule.view.LoadingDialog;
import com.calberel.smy_comlibrary.arch.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Checks for a newer app version through BasicRepository.
 */
public class BasicViewModel extends BaseViewModel {

    private BasicRepository mRepository;

    /**
     * Result of the version check, observed by VersionManager. Only final states are posted:
     * success, and errors of a check the user asked for.
     */
    public MutableLiveData<Resource<VersionInfoDTO>> checkUpdate = new MutableLiveData<>();

    public BasicViewModel(Context context, BasicRepository repository) {
        super(context);
        mRepository = repository;
    }

    /**
     * isfirst marks the automatic check at start: it shows no loading dialog and stays quiet on
     * failure. A check from the settings shows the loading dialog on activity until it ends.
     */
    public void checkUpdate(BaseActivityEx activity, boolean isfirst) {
        String packageName = mContext.getPackageName();
        String version = AppUtil.getVersionName();
        // The code goes to the server as text, e.g. 42 becomes "42".
        String code = "" + AppUtil.getVersionCode();
        addDisposable(mRepository.checkUpdate(packageName, version, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                    // LOADING only opens the dialog; nothing is posted to observers for it.
                    if (resource.status == Resource.Status.LOADING) {
                        if (!isfirst) {
                            LoadingDialog.DShow(activity);
                        }
                        return;
                    }
                    // Any final state closes the dialog, so an error ends the loading too.
                    if (!isfirst) {
                        LoadingDialog.DDismiss();
                    }
                    // Errors of the automatic check are dropped, so the user sees nothing when it
                    // fails.
                    if (resource.status == Resource.Status.SUCCESS || !isfirst) {
                        checkUpdate.setValue(resource);
                    }
                }));
    }
}
