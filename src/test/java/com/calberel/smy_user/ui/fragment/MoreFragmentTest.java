/*
 * Robolectric test of the third tab of MainActivity. It taps each of the six rows, checks the
 * class and the "url" extra of the activity each one starts, then counts taps on the tab title
 * until the debug dialog appears.
 */
package com.calberel.smy_user.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.AppTestSupport;
import com.calberel.chinago.ui.activity.MainActivity;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.ui.WebActivity;
import com.calberel.smy_user.R;
import com.calberel.smy_user.ui.activity.DownLoadActivity;
import com.calberel.smy_user.ui.activity.FeedbackActivity;
import com.calberel.smy_user.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MoreFragmentTest extends AppTestSupport {

    /**
     * On the main screen's third tab the six rows open the FAQ, policy and about pages and the
     * feedback, downloads and settings screens; in a debug build six taps on the title open the
     * API host dialog.
     */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        // The flag is set before MainActivity is built, so the fragment sees a debug build when it
        // decides whether title taps may open the dialog.
        BaseApplication.app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(com.calberel.chinago.R.id.tabhost);
        // Index 2 is the third tab. idle(100) gives the fragment time to attach and lay out its
        // rows.
        tabs.getTabWidget().getChildAt(2).performClick();
        idle(100);
        RecyclerView rows = main.findViewById(R.id.rvMain);
        assertEquals(6, rows.getAdapter().getItemCount());
        String[] opens = {WebActivity.class.getName(), WebActivity.class.getName(), FeedbackActivity.class.getName(),
                DownLoadActivity.class.getName(), SettingActivity.class.getName(), WebActivity.class.getName()};
        String[] pages = {"faq.html", "policy.html", null, null, null, "aboutus.html"};
        for (int i = 0; i < 6; i++) {
            // findViewHolderForAdapterPosition returns only laid-out holders, so all six rows must
            // be on screen or this throws a NullPointerException.
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layoutMain).performClick();
            Intent next = nextStarted();
            assertEquals(opens[i], next.getComponent().getClassName());
            if (pages[i] != null) {
                assertEquals(server.baseUrl() + "static/chinago/" + pages[i], next.getStringExtra("url"));
            }
        }

        View title = main.findViewById(R.id.tvmoer);
        // Five taps must not show any AlertDialog; the sixth tap must show one.
        for (int i = 0; i < 5; i++) {
            title.performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        title.performClick();
        AlertDialog debug = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(debug.isShowing());
    }
}
