/*
 * Covers the cultural dictionary screens on top of HomeTestSupport's paused frames and delivered
 * service starts. One test follows the link on an area's audio guide tab to the list and then a
 * detail, and plays the detail's audio through AudioService. Another opens details directly by id
 * through the router, including an id the server does not know. A third removes one entry's
 * description on the server and restores it in a finally block. Waits use await, so the clock
 * moves frame by frame and service starts reach AudioService while polling.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.ui.fragment.AudioGuideFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CulturalDictionaryActivityTest extends HomeTestSupport {

    @Test
    public void dictionaryListsTheAreasKnowledgeAndADetailPlaysItsAudio() throws Exception {
        // This opens the intro of area 1 and picks its audio guide tab through
        // ScenicIntroActivityTest's helpers.
        ScenicIntroActivity area = ScenicIntroActivityTest.open("1");
        View audioGuide = ScenicIntroActivityTest.tab(area, AudioGuideFragment.class);
        View link = audioGuide.findViewById(R.id.lltCUltura);
        // The link shows only after the area's data has come.
        await(() -> link.getVisibility() == View.VISIBLE, 8000);
        link.performClick();

        CulturalDictionaryActivity list = this.<CulturalDictionaryActivity>launch(nextStarted()).get();
        idle(100);
        // The title ends with the entry count in parentheses, which must match the two rows below.
        assertTrue(((TextView) list.findViewById(R.id.tvTitleLeft)).getText().toString().endsWith("(2)"));
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertEquals(2, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only finds rows that are laid out, and the idle above
        // gives the list that layout.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The Dragon Throne", ((TextView) first.findViewById(R.id.tvname)).getText().toString());
        first.performClick();

        Intent toDetail = nextStarted();
        assertEquals(CulturalDictionaryDetailsActivity.class.getName(), toDetail.getComponent().getClassName());
        CulturalDictionaryDetailsActivity detail = this.<CulturalDictionaryDetailsActivity>launch(toDetail).get();
        assertEquals("The Dragon Throne", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutAudio).getVisibility());

        detail.findViewById(R.id.audioPlayButton).performClick();
        // await keeps delivering the service starts the play tap asked for, which is what lets
        // AudioService load the file.
        await(() -> playing("knowledge_11"), 8000);
        assertTrue(playing("knowledge_11"));
        // Moving the clock 2.5 seconds lets playback advance, so the seek bar's progress must be
        // above 0.
        idle(2500);
        assertTrue(((SeekBar) detail.findViewById(R.id.sb_seekbar)).getProgress() > 0);
        // The duration shown is the file's full length formatted as mm:ss.
        assertEquals("00:05", ((TextView) detail.findViewById(R.id.tvDuration)).getText().toString());
    }

    @Test
    public void detailByIdLoadsFromTheServerAndAnUnknownIdShowsItsError() throws Exception {
        // The detail is opened by id alone, with scenic_id as an int extra, using the application
        // as the context.
        AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity")
                .withString("id", "41").withInt("scenic_id", 4).navigation(BaseApplication.app);
        CulturalDictionaryDetailsActivity detail = this.<CulturalDictionaryDetailsActivity>launch(nextStarted()).get();
        TextView name = detail.findViewById(R.id.tvName);
        await(() -> name.getText().length() > 0, 8000);
        // The name is filled from the server's answer for id 41, not from a list passed along.
        assertEquals("Qin Shi Huang", name.getText().toString());

        AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity")
                .withString("id", "77").withInt("scenic_id", 4).navigation(BaseApplication.app);
        CulturalDictionaryDetailsActivity unknown = this.<CulturalDictionaryDetailsActivity>launch(nextStarted()).get();
        // An unknown id ends in a toast with the server's message instead of a filled screen.
        await(() -> ShadowToast.getLatestToast() != null, 8000);
        assertEquals("knowledge 77 not found", ShadowToast.getTextOfLatestToast());
        unknown.findViewById(R.id.audioPlayButton).performClick(); // nothing to play, nothing thrown
    }

    /** An entry that comes without a description still shows its name and its audio. */
    @Test
    @SuppressWarnings("unchecked")
    public void detailWithoutADescriptionShowsTheRest() throws Exception {
        // The knowledge list is private in ApiServer, so it is read through reflection. Index 1 is
        // the entry with id 12, which the test opens below.
        Field knowledge = ApiServer.class.getDeclaredField("knowledge");
        knowledge.setAccessible(true);
        JsonObject imperialYellow = ((List<JsonObject>) knowledge.get(server)).get(1);
        // remove hands back the removed value, which is kept so the finally block can put it back.
        JsonElement desc = imperialYellow.remove("desc");
        try {
            AppRouter.getInstance().build("/home/CulturalDictionaryDetailsActivity")
                    .withString("id", "12").withInt("scenic_id", 1).navigation(BaseApplication.app);
            CulturalDictionaryDetailsActivity detail = this.<CulturalDictionaryDetailsActivity>launch(nextStarted()).get();
            TextView name = detail.findViewById(R.id.tvName);
            await(() -> name.getText().length() > 0, 8000);
            // An extra idle lets the rest of the screen bind after the name shows, before the
            // audio layout is checked.
            idle(100);
            assertEquals("Imperial Yellow", name.getText().toString());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutAudio).getVisibility());
        } finally {
            // The description is restored even when an assertion fails.
            imperialYellow.add("desc", desc);
        }
    }
}
