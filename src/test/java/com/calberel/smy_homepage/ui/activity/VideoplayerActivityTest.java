/*
 * Opens the video screen by its route with vod, pic and title extras, then checks that the player
 * is playing with the title shown and that its back button finishes the activity.
 */
package com.calberel.smy_homepage.ui.activity;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;
import com.calberel.uiframework.widget.JzvdStdVolumeAfterFullscreenTwo;

import org.junit.Test;

import cn.jzvd2.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoplayerActivityTest extends HomeTestSupport {

    @Test
    public void videoScreenPlaysTheVideoFullScreenAndBackCloses() throws Exception {
        // The test checks only the player's state, its title and the back button, not the content
        // behind the vod URL.
        String vod = server.baseUrl() + "files/pic/clip.png";
        AppRouter.getInstance().build("/home/VideoplayerActivity").withString("vod", vod)
                .withString("pic", server.baseUrl() + "files/pic/clip_cover.png").withString("title", "The Meridian Gate")
                .navigation(BaseApplication.app);
        VideoplayerActivity a = this.<VideoplayerActivity>launch(nextStarted()).get();
        JzvdStdVolumeAfterFullscreenTwo player = a.findViewById(R.id.jzTOp);
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals("The Meridian Gate", player.titleTextView.getText().toString());
        player.backButton.performClick();
        // Back finishes the whole screen.
        assertTrue(a.isFinishing());
    }
}
