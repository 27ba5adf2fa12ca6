/*
 * Tests the paged player SpotPlayActivity2, reached by its Routes.Home route: it starts on the
 * area's intro, steps to the next spot, and shows a spot's article on a second pager page in a
 * WebView. The second test first leaves a knowledge clip playing from another screen, then slows
 * the server so the next area is still loading. It checks that this page's play button does not
 * show the clip as its own and that the map still opens. Server pacing is reset in a finally
 * block, so a failed assertion does not slow later tests.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calberel.smy_basemodule.arouter.Routes;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpotPlayActivity2Test extends HomeTestSupport {

    @Test
    public void pagedPlayerOpensByItsRoutePlaysSeeksMovesOnAndShowsTheArticle() throws Exception {
        AppRouter.getInstance().build(Routes.Home.SpotPlayActivity2).withString("id", "1").navigation(BaseApplication.app);
        Intent intent = nextStarted();
        assertEquals(SpotPlayActivity2.class.getName(), intent.getComponent().getClassName());
        SpotPlayActivity2 a = HomeTestSupport.<SpotPlayActivity2>launch(intent).get();
        idle(50);
        TextView spot = a.findViewById(R.id.tvSpotName);
        await(() -> spot.getText().length() > 0, 8000);
        // Before any spot is chosen, the name shows the intro label.
        assertEquals(a.getString(R.string.txt_intro), spot.getText().toString());

        a.findViewById(R.id.ivPlay).performClick();
        await(() -> playing("scenic_1"), 8000);
        assertTrue("the area's intro plays", playing("scenic_1"));
        idle(2000);
        // After about 2 s of playback, going back 15 s stops at position 0 rather than a negative
        // time.
        a.findViewById(R.id.ivPre15s).performClick();
        runServices();
        assertEquals(0, AudioService.mMediaPlayer.getCurrentPosition());

        // Next after the intro moves to the first spot, Meridian Gate, and plays its clip
        // point_1011.
        a.findViewById(R.id.ivNextAudio).performClick();
        assertEquals("Meridian Gate", spot.getText().toString());
        await(() -> playing("point_1011"), 8000);
        assertTrue(playing("point_1011"));

        a.findViewById(R.id.tvArticle).performClick();
        idle(500);
        // Tapping tvArticle moves the pager to page 1, where the WebView has loaded the spot's
        // article.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        WebView article = a.findViewById(R.id.webview);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("The main gate"));
        // a mail link and links without a host or a path open nothing
        for (String link : new String[]{"mailto:guide@example.com", "/detail?id=11", "chinago://knowledge?id=11"}) {
            shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, link);
        }
        // A null here means none of the three links started any screen.
        assertNull(nextStarted());
    }

    @Test
    public void whileTheAreaLoadsAPlayingKnowledgeClipShowsPausedAndTheMapOpens() throws Exception {
        // Knowledge item 41 of area 4 is opened and played first, so a clip is playing before the
        // player opens.
        AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity")
                .withString("id", "41").withInt("scenic_id", 4).navigation(BaseApplication.app);
        CulturalDictionaryDetailsActivity detail = HomeTestSupport.<CulturalDictionaryDetailsActivity>launch(nextStarted()).get();
        TextView name = detail.findViewById(R.id.tvName);
        await(() -> name.getText().length() > 0, 8000);
        detail.findViewById(R.id.audioPlayButton).performClick();
        await(() -> playing("knowledge_41"), 8000);

        // With this pacing the area's data has still not arrived after the 900 ms idle below.
        server.pace(256, 100);
        try {
            AppRouter.getInstance().build(Routes.Home.SpotPlayActivity2).withString("id", "2").navigation(BaseApplication.app);
            SpotPlayActivity2 a = HomeTestSupport.<SpotPlayActivity2>launch(nextStarted()).get();
            idle(900);
            assertEquals("still loading", "", ((TextView) a.findViewById(R.id.tvSpotName)).getText().toString());
            // spotPlayFragment2 is read directly to reach the play button inside that fragment's
            // view.
            AudioPlayButton button = a.spotPlayFragment2.getView().findViewById(R.id.audioPlayButton);
            assertEquals("the clip is not this page's audio", AudioEvent.PLAY_PAUSE, button.getPlayStatus());

            a.findViewById(R.id.tvMap).performClick();
            Intent toMap = nextStarted();
            assertEquals(MapGuideActivity.class.getName(), toMap.getComponent().getClassName());
            // The map opens with the route's id "2" although the area's data has not arrived.
            assertEquals("2", toMap.getStringExtra("id"));
        } finally {
            server.pace(0, 0);
        }
    }
}
