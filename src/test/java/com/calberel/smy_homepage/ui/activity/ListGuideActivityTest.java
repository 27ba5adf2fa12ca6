package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.ui.fragment.AudioGuideFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListGuideActivityTest extends HomeTestSupport {

    /** Opens the area page and taps one of its audio guide links; returns the screen it asks for. */
    static Intent fromAreaPage(String id, int link) throws Exception {
        ScenicIntroActivity area = ScenicIntroActivityTest.open(id);
        View button = ScenicIntroActivityTest.tab(area, AudioGuideFragment.class).findViewById(link);
        await(() -> button.getVisibility() == View.VISIBLE, 8000);
        button.performClick();
        return nextStarted();
    }

    static View row(RecyclerView rows, int position) {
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
        assertEquals("Forbidden City(4)", title.getText().toString());

        RecyclerView rows = a.findViewById(R.id.rvList);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Meridian Gate", name(row(rows, 1)));
        assertEquals("Palace of Heavenly Purity", name(row(rows, 3)));

        row(rows, 1).findViewById(R.id.cltParent).performClick();
        Intent toPlayer = nextStarted();
        assertEquals(SpotPlayActivity.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals("1", toPlayer.getStringExtra("id"));
        await(() -> playing("point_1011"), 8000);
        assertTrue(playing("point_1011"));

        // the row button of the locked (decoded) spot plays it
        row(rows, 3).findViewById(R.id.audioPlayButton).performClick();
        await(() -> playing("point_1031"), 8000);
        assertTrue(playing("point_1031"));

        a.findViewById(R.id.lltMapGuide).performClick();
        assertEquals(MapGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
