/*
 * Shows a full-screen splash for 1.5 seconds and then routes onward. A first launch goes to the
 * guide screen and clears the first-run flag; later launches go straight to the main screen. The
 * splash finishes itself in both cases, so it never stays on the back stack.
 */
package com.calberel.chinago.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.calberel.chinago.R;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_basemodule.mmkv.LanguageMMKV;
import com.calberel.smy_comlibrary.arouter.AppRouter;

public class LauncherActivity extends BaseActivityEx {
    /**
     * Created during activity construction on the main thread, so the delayed runnable runs on the
     * UI thread.
     */
    Handler handler = new Handler();
    Runnable runnable = () -> {
        guide();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_launcher;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // 启动页停留后跳转
        handler.postDelayed(runnable, 1500);
    }
    private void guide() {
        if (LanguageMMKV.get().getIsFirst()) {
            AppRouter.getInstance().build("/main/GuideActivity").navigation(this);
            // The flag is cleared once the guide is opened, so later launches skip it.
            LanguageMMKV.get().savaIsFirst(false);
            this.finish();
        } else {
            AppRouter.getInstance().build("/main/MainActivity").navigation(mContext);
            finish();
        }

    }
}
