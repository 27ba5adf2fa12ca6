/*
 * Covers the list guide of an area: the rows of its spots, playing a spot from a row tap or from a
 * row's play button, and the switch to the map guide. Screens are reached either from the area
 * page's audio guide tab through fromAreaPage or directly through the router with byId, and
 * launched from the recorded intent. The second test adds a spot without audio points to the
 * server's data, recreates the screen, and later stops the server. It then checks that the map
 * switch still passes the area id, and restarts the server on the same port.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.ui.fragment.AudioGuideFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ListGuideActivityTest extends HomeTestSupport {

    /** Opens the area page and taps one of its audio guide links; returns the screen it asks for. */
    static Intent fromAreaPage(String id, int link) throws Exception {
        // The area page is opened, and then the link is looked up on its audio guide tab.
        ScenicIntroActivity area = ScenicIntroActivityTest.open(id);
        View button = ScenicIntroActivityTest.tab(area, AudioGuideFragment.class).findViewById(link);
        // The link shows only once the area's data has come.
        await(() -> button.getVisibility() == View.VISIBLE, 8000);
        button.performClick();
        // The tap only records a start, and the caller launches it.
        return nextStarted();
    }

    static View row(RecyclerView rows, int position) {
        // A row far down may not be bound yet, so the list is scrolled to it and given time to lay
        // it out. Without this, findViewHolderForAdapterPosition could return null.
        rows.scrollToPosition(position);
        idle(20);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvname)).getText().toString();
    }

    @Test
    public void listGuideListsTheSpotsAndPlaysOne() throws Exception {
        ListGuideActivity a = this.<ListGuideActivity>launch(fromAreaPage("1", R.id.cltListGuide)).get();
        TextView title = a.findViewById(R.id.tvTitleLeft);
        await(() -> title.getText().length() > 0, 8000);
        // The title is the area name with the spot count in parentheses, so 4 spots give
        // "Forbidden City(4)".
        assertEquals("Forbidden City(4)", title.getText().toString());

        RecyclerView rows = a.findViewById(R.id.rvList);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Meridian Gate", name(row(rows, 1)));
        assertEquals("Palace of Heavenly Purity", name(row(rows, 3)));

        // Tapping the row's cltParent both starts SpotPlayActivity and starts playback of that
        // spot's audio.
        row(rows, 1).findViewById(R.id.cltParent).performClick();
        Intent toPlayer = nextStarted();
        assertEquals(SpotPlayActivity.class.getName(), toPlayer.getComponent().getClassName());
        // The player gets the spot's id as the String extra "id".
        assertEquals("1", toPlayer.getStringExtra("id"));
        await(() -> playing("point_1011"), 8000);
        assertTrue(playing("point_1011"));

        // the row button of the locked (decoded) spot plays it
        row(rows, 3).findViewById(R.id.audioPlayButton).performClick();
        await(() -> playing("point_1031"), 8000);
        assertTrue(playing("point_1031"));

        // Switching to the map guide starts MapGuideActivity and finishes the list guide.
        a.findViewById(R.id.lltMapGuide).performClick();
        assertEquals(MapGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * Opened by id as the first screen of a process (as the system restores it): a recreated
     * screen lists the intro once, a spot without narration opens the player but plays nothing,
     * and the map switch works before an area has come.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void listGuideByIdTakesRecreationASpotWithoutNarrationAndEarlyTaps() throws Exception {
        ShadowChoreographer.setPaused(false); // nothing plays here, and a recreated window waits for its frames
        // curActivity is cleared so the screen starts as if no other activity were open.
        setStatic(BaseActivityEx.class, "curActivity", null);
        Field scenics = ApiServer.class.getDeclaredField("scenics");
        scenics.setAccessible(true);
        // The spots array belongs to the server's first scenic, so the spot added below is served
        // with area 1. Its points list is empty, so it has no narration.
        JsonArray spots = ((List<JsonObject>) scenics.get(server)).get(0).getAsJsonArray("spots");
        spots.add(JsonParser.parseString("{\"id\": 104, \"name\": \"Gate of Divine Prowess\", \"lat\": 39.9198, "
                + "\"lng\": 116.3972, \"radius\": 40, \"locked\": false, \"points\": []}"));
        try {
            // byId goes through the router and returns the intent it recorded, which launch then
            // starts.
            ActivityController<ListGuideActivity> c = launch(byId("1"));
            TextView loaded = c.get().findViewById(R.id.tvTitleLeft);
            await(() -> loaded.getText().length() > 0, 8000);
            // Recreating after the first load checks that the new instance does not add the intro
            // entry a second time.
            c.recreate();
            idle(100);
            TextView title = c.get().findViewById(R.id.tvTitleLeft);
            // The 4 original spots plus the added one give a count of 5, with no duplicate.
            assertEquals("Forbidden City(5)", title.getText().toString());
            RecyclerView rows = c.get().findViewById(R.id.rvList);
            assertEquals(5, rows.getAdapter().getItemCount());

            // Row 4 is the spot added above, the last in the list.
            row(rows, 4).findViewById(R.id.cltParent).performClick();
            assertEquals(SpotPlayActivity.class.getName(), nextStarted().getComponent().getClassName());
            row(rows, 4).findViewById(R.id.audioPlayButton).performClick();
            idle(100);
            // Pressing play on a spot without points must leave nothing playing.
            assertFalse(AudioService.mMediaPlayer != null && AudioService.mMediaPlayer.isPlaying());
        } finally {
            // The added spot is the last element, so removing the last entry undoes the edit even
            // when an assertion fails.
            spots.remove(spots.size() - 1);
        }

        int port = server.port();
        server.stop();
        // With the server stopped, area 2 never loads and the screen reports the failure in a
        // toast.
        ListGuideActivity offline = this.<ListGuideActivity>launch(byId("2")).get();
        await(() -> ShadowToast.getLatestToast() != null, 8000);
        offline.findViewById(R.id.lltMapGuide).performClick();
        Intent toMap = nextStarted();
        assertEquals(MapGuideActivity.class.getName(), toMap.getComponent().getClassName());
        // The map switch still forwards the id it was opened with, even though no area has come.
        assertEquals("2", toMap.getStringExtra("id"));
        // The server is restarted on the same port so the address the app uses works again.
        server = ApiServer.start(port);
    }

    static Intent byId(String id) {
        // The route carries only the area id, and the application serves as the context.
        AppRouter.getInstance().build("/home/ListGuideActivity").withString("id", id).navigation(BaseApplication.app);
        return nextStarted();
    }
}
