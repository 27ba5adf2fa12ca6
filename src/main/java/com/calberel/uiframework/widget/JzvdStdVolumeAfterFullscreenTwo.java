package com.calberel.uiframework.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd2.JzvdStd;

/**
 * The full screen video player: the standard player, told which activity hosts it.
 */
public class JzvdStdVolumeAfterFullscreenTwo extends JzvdStd {

    /**
     * The activity the player is shown in.
     */
    private Activity mActivity;

    /**
     * Inflated from XML; the attributes go to the standard player.
     */
    public JzvdStdVolumeAfterFullscreenTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the host activity for the player.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
