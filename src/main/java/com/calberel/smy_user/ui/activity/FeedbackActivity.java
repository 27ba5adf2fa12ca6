/*
 * Shows a feedback form whose text is sent through the user view model. A send click must pass a
 * debounce check and a non-empty check; it then shows a spinner dialog and calls feedback. When
 * feedbackRefresh changes, dealResponse hides the dialog, toasts the reply message, and closes the
 * page only on a success code.
 */
package com.calberel.smy_user.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_user.R;
import com.calberel.smy_user.databinding.UserActivityFeedbackBinding;
import com.calberel.smy_user.viewmodel.UserFactory;
import com.calberel.smy_user.viewmodel.UserVIewModel;

/**
 * 反馈page
 */
@Route(path = "/user/FeedbackActivity")
public class FeedbackActivity extends BaseActivityEx<UserActivityFeedbackBinding, UserVIewModel> {
    private ProgressDialog mProgressDialog;
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so one last-click time is shared by every instance of this page for the life of the
     * process.
     */
    private static long lastClickTime;

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).titleBar(binding.toolbar).keyboardEnable(true, 34).statusBarDarkFont(true).navigationBarColor(android.R.color.white).init();
        // The observed resource argument is ignored; dealResponse reads the current value back
        // from the LiveData itself.
        mViewModel.feedbackRefresh.observe(this, resource -> dealResponse());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) {
                    return;
                }
                String s = binding.etContent.getText().toString();
                // Only a zero-length string is rejected; text made only of spaces still passes
                // TextUtils.isEmpty and is sent.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showLongToast(StringUtils.getString(mContext, R.string.empty_content));
                    return;
                }
                showLoadingDialog(StringUtils.getString(mContext, R.string.sending));
                mViewModel.feedback(s);
            }
        });
    }

    /**
     * Returns true when at most 2000 ms have passed since the previous call, and records this
     * call's time either way. A rejected click therefore restarts the window: for taps at t,
     * t+1500 and t+3000, the last two both return true.
     */
    public boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    private void dealResponse() {
        hideLoadingDialog();
        // The toast and the success check are guarded separately, so an exception in the toast
        // step does not skip the success check.
        try {
            ToastUtil.showLongToast(mViewModel.feedbackRefresh.getValue().message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only Resource.CODE_OK closes the page; any other code leaves the form and its text
            // in place for another send.
            if (mViewModel.feedbackRefresh.getValue().code == Resource.CODE_OK) {
                finish();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected UserVIewModel getViewModel() {
        return ViewModelProviders.of(this, UserFactory.get(mContext)).get(UserVIewModel.class);
    }

    /**
     * Creates the spinner dialog on first use and reuses it afterwards, changing only its message;
     * an exception from show is swallowed so the click handler carries on.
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
