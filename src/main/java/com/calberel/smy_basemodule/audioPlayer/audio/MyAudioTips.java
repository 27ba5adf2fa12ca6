/*
 * Shows a long toast with the voice_low string when the music stream volume is under 35% of its
 * maximum, and only while Constants.hasShowVolumeToast is still false.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import android.app.Activity;

import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.common.Constants;
import com.calberel.smy_basemodule.utils.StringUtils;
import com.calberel.smy_basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAudioTips {
    public static List<String>idList = new ArrayList<>();
    private MyAudioManager myAudioManager;
    private String id;
    private Activity activity;
    public MyAudioTips(Activity activity){
        this.activity = activity;
        myAudioManager = new MyAudioManager(activity);
    }
    public void voiceTips(){
        // The flag is checked first and set before the toast, so later calls show nothing. For
        // example, 5 of 15 (about 0.333) triggers the toast, but 6 of 15 (0.4) does not.
        if(!Constants.hasShowVolumeToast && myAudioManager.getCurrentVolume() < 0.35){
            Constants.hasShowVolumeToast = true;
            ToastUtil.showLongToast(StringUtils.getString(activity, R.string.voice_low));
        }
    }
}
