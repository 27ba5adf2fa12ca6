/*
 * Tests the single-page player SpotPlayActivity, reached as a user does from the list guide or
 * directly by its route. openFromListGuide opens area 1's list guide, taps Meridian Gate's row and
 * returns the player once that row's clip plays; text reads a TextView by id. The tests trace
 * seeking against a 4 s narration, stepping to the next spots, the article's knowledge link, and
 * opening the map while the area still loads.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_basemodule.arouter.Routes;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;
import com.calberel.uiframework.widget.DragScrollDetailsLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpotPlayActivityTest extends HomeTestSupport {

    /** The list guide's row for Meridian Gate plays it and opens the player, as a user gets there. */
    static SpotPlayActivity openFromListGuide() throws Exception {
        ListGuideActivity list = HomeTestSupport.<ListGuideActivity>launch(ListGuideActivityTest.fromAreaPage("1", R.id.cltListGuide)).get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // The four rows must be present before row 1 can be found and tapped.
        await(() -> rows.getAdapter().getItemCount() == 4, 8000);
        ListGuideActivityTest.row(rows, 1).findViewById(R.id.cltParent).performClick();
        Intent toPlayer = nextStarted();
        SpotPlayActivity player = HomeTestSupport.<SpotPlayActivity>launch(toPlayer).get();
        await(() -> playing("point_1011"), 8000);
        return player;
    }

    static String text(SpotPlayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void playerPlaysSeeksMovesToTheNextSpotAndOpensTheArticle() throws Exception {
        SpotPlayActivity a = openFromListGuide();
        assertTrue(playing("point_1011"));
        assertEquals("Meridian Gate", text(a, R.id.tvSpotName));
        idle(2000);
        assertTrue(((SeekBar) a.findViewById(R.id.sb_seekbar)).getProgress() > 0);
        // The narration lasts 4 s, shown as 00:04; after 2 s of idle the seek bar has moved past
        // 0.
        assertEquals("00:04", text(a, R.id.tvDuration));

        a.findViewById(R.id.ivPre15s).performClick();
        runServices();
        assertEquals("back 15 s from 2 s is the start", 0, AudioService.mMediaPlayer.getCurrentPosition());
        idle(1000);
        // From about 1 s, 15 s forward passes the end of the narration, and the test expects
        // AudioService.mMediaPlayer to be null afterwards.
        a.findViewById(R.id.ivNext15s).performClick();
        runServices();
        idle(50);
        assertNull("on 15 s from 1 s is past the end of the 4 s narration", AudioService.mMediaPlayer);

        // Next goes from Meridian Gate to the Hall of Supreme Harmony, and its clip point_1021
        // starts.
        a.findViewById(R.id.ivNextAudio).performClick();
        assertEquals("Hall of Supreme Harmony", text(a, R.id.tvSpotName));
        await(() -> playing("point_1021"), 8000);
        assertTrue(playing("point_1021"));

        // Another next goes to The Throne; its clip is not awaited, and its article is opened
        // instead.
        a.findViewById(R.id.ivNextAudio).performClick();
        assertEquals("The Throne", text(a, R.id.tvSpotName));
        a.findViewById(R.id.tvArticle).performClick();
        idle(500);
        DragScrollDetailsLayout pages = a.findViewById(R.id.drawLayout);
        // The article is the DragScrollDetailsLayout's DOWNSTAIRS page.
        assertEquals(DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS, pages.mCurrentViewIndex);
        WebView article = a.findViewById(R.id.webview);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("chinago://knowledge/detail?id=11"));
        // a tap on the article's knowledge link
        shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, "chinago://knowledge/detail?id=11");
        Intent toKnowledge = nextStarted();
        assertEquals(CulturalDictionaryDetailsActivity.class.getName(), toKnowledge.getComponent().getClassName());
        assertEquals("11", toKnowledge.getStringExtra("id"));
        // The link's id query becomes the "id" extra, and "scenic_id" carries area 1 as an int.
        assertEquals(1, toKnowledge.getIntExtra("scenic_id", 0));
        // a mail link and links without a host or a path open nothing
        for (String link : new String[]{"mailto:guide@example.com", "/detail?id=11", "chinago://knowledge?id=11"}) {
            shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, link);
        }
        assertNull(nextStarted());
    }

    @Test
    public void mapOpensWhileTheAreaStillLoads() throws Exception {
        // Pacing is set before the route so the detail request is slow from the start; finally
        // puts it back even when an assertion fails.
        server.pace(256, 100);
        try {
            AppRouter.getInstance().build(Routes.Home.SpotPlayActivity).withString("id", "2").navigation(BaseApplication.app);
            SpotPlayActivity a = HomeTestSupport.<SpotPlayActivity>launch(nextStarted()).get();
            // Checked right after launch, with no idle, so the name is still empty while the map
            // is opened.
            assertEquals("still loading", "", text(a, R.id.tvSpotName));
            a.findViewById(R.id.tvMap).performClick();
            Intent toMap = nextStarted();
            assertEquals(MapGuideActivity.class.getName(), toMap.getComponent().getClassName());
            assertEquals("2", toMap.getStringExtra("id"));
        } finally {
            server.pace(0, 0);
        }
    }
}
