/*
 * Shows the settings page, with the app version, the current cache size, an update check and a
 * clear-cache action. initView sets up the toolbar, then initListener builds the VersionManager
 * and the click handlers, and then the version and cache labels are filled. getCacheSize both
 * refreshes the cacheSize field and returns it, and it runs at start and after each clear.
 */
package com.calberel.smy_user.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.factory.BasicFactory;
import com.calberel.smy_basemodule.manager.VersionManager;
import com.calberel.smy_basemodule.utils.AppUtil;
import com.calberel.smy_basemodule.utils.DataCleanManager;
import com.calberel.smy_basemodule.utils.GlideCacheUtil;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_basemodule.viewmodel.BasicViewModel;
import com.calberel.smy_comlibrary.utils.AndroidUtil;
import com.calberel.smy_user.R;
import com.calberel.smy_user.databinding.UserActivitySettingBinding;

/**
 * 设置 page
 */
@Route(path = "/user/SettingActivity")
public class SettingActivity extends BaseActivityEx<UserActivitySettingBinding, BasicViewModel> {

    VersionManager versionManager;
    GlideCacheUtil glideCacheUtil;
    /**
     * Starts as an empty string and keeps its last successful value, so when reading the size
     * throws, getCacheSize returns the earlier value.
     */
    String cacheSize = "";
    private ProgressDialog mProgressDialog;

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        openImmersionBarTitleBar(binding.toolbar, true);
        initListener();

        // The label is built as "(" + version word + " " + version name + " — " + version code +
        // ")", so a name of 2.1 and a code of 21 end in "2.1 — 21)".
        binding.tvVersionInfo.setText("(" + StringUtils.getString(this, R.string.txt_version) + " " + AndroidUtil.getVersionName(this) + " — " + AppUtil.getVersionCode() + ")");
        glideCacheUtil = new GlideCacheUtil();
        binding.tvCacheSize.setText(getCacheSize());
    }

    private String getCacheSize() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(BaseApplication.app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.user_activity_setting;
    }

    @Override
    protected BasicViewModel getViewModel() {
        return ViewModelProviders.of(SettingActivity.this, BasicFactory.get(mContext)).get(BasicViewModel.class);
    }

    private void initListener() {
        // One VersionManager is created per page and shared by every update click;
        // setIsfirst(false) is applied before any checkUpdate call.
        versionManager = new VersionManager(this, mViewModel);
        versionManager.setIsfirst(false);
        binding.layoutUpate.setOnClickListener(v -> {
            versionManager.checkUpdate();
        });
        binding.layoutAudioInfo.setOnClickListener(v -> {
            // The success toast is shown before clearAllCache runs, and the size label is then
            // re-read from disk rather than set to zero.
            ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.txt_clear_suc));
            DataCleanManager.clearAllCache(BaseApplication.app);
            binding.tvCacheSize.setText(getCacheSize());
        });
        binding.ivBack.setOnClickListener(v -> finish());

    }

    /**
     * Creates the spinner dialog lazily on first use and reuses it afterwards; errors from show
     * are swallowed.
     */
    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        try {
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
