/*
 * Full-screen video player screen that plays one clip described by intent extras. initView sets
 * player options, routes the URL through the app's proxy, loads the cover image and starts
 * playback. onPause releases all videos and onResume calls goOnPlayOnResume, so playback follows
 * the screen's visibility. Configuration changes switch full-screen window flags by orientation,
 * and the player gets first say on a back press.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.databinding.HomeVideoPlayBinding;
import com.calberel.uiframework.widget.JzvdStdVolumeAfterFullscreenTwo;

@Route(path = "/home/VideoplayerActivity")
public class VideoplayerActivity extends BaseActivityEx<HomeVideoPlayBinding, BaseViewModel> {

    /**
     * Filled from the "vod" intent extra when the ARouter injector runs; initView later replaces
     * it with the proxied URL.
     */
    @Autowired(name = "vod")
    String vod;
    @Autowired(name = "pic")
    String pic;
    @Autowired(name = "title")
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before any content view is set, so both window calls
        // come before super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_video_play;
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

        JzvdStdVolumeAfterFullscreenTwo.WIFI_TIP_DIALOG_SHOWED = true;//不再弹出移动网络提示
        JzvdStdVolumeAfterFullscreenTwo.SAVE_PROGRESS = true;//记录上次播放的位置
        JzvdStdVolumeAfterFullscreenTwo.setVideoImageDisplayType(1);

        // The window is already full-screen, so the toggle is hidden and the back button simply
        // closes the activity.
        binding.jzTOp.fullscreenButton.setVisibility(View.GONE);
        binding.jzTOp.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.jzTOp.setActivity(this);
        // Overwrites the field, so later reads of vod see the proxy URL rather than the extra;
        // setUp must receive this value for playback to go through the proxy.
        vod = BaseApplication.getProxy(this).getProxyUrl(vod);
        binding.jzTOp.setUp(
                vod
                , title, JzvdStdVolumeAfterFullscreenTwo.SCREEN_WINDOW_FULLSCREEN);
        Glide.with(this).load(pic)
                .into(binding.jzTOp.thumbImageView);

        binding.jzTOp.startVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing any requested orientation lets the device orientation drive later rotations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        //判断当前竖屏还是横屏,然后处理view
        int orientation = getResources().getConfiguration().orientation;
        // Landscape adds full-screen and layout-no-limits, and portrait removes both; any other
        // orientation value leaves the window flags as they were.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void onResume() {

        //ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED表示是根据设备方向来切换屏幕的，比如竖屏的时候，手机转横屏，横屏会自动调整为横屏的
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            // A landscape lock is kept; any other request is reset before super.onResume runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        super.onResume();

        JzvdStdVolumeAfterFullscreenTwo.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // backPress returning true means the player handled the press, so the activity stays open.
        if (JzvdStdVolumeAfterFullscreenTwo.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStdVolumeAfterFullscreenTwo.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key finishes the activity directly without calling the superclass;
        // other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
