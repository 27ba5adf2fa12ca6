/*
 * Robolectric tests of the downloads screen, DownLoadActivity, built on the package helpers that
 * DownloadCycleTest exposes statically. Each test seeds packages through download and
 * DownloadService.downloadScenicZip and opens the screen with setup. It then taps views by id and
 * uses waitFor to let list loads and service work on other threads finish before it asserts. The
 * asserts cover the rows, DownloadService.selected_scenic, status values and FileUtil.checkFile.
 * Services the screen starts are run one at a time with runNextStartedService, so the number of
 * those calls must match the starts that each step expects.
 */
package com.calberel.smy_user.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.DataBaseHelper;
import com.calberel.smy_basemodule.download.DownloadService;
import com.calberel.smy_basemodule.model.download.DeleteFileEvent;
import com.calberel.smy_basemodule.utils.FileUtil;
import com.calberel.smy_homepage.ui.activity.MapGuideActivity;
import com.calberel.smy_user.ui.adapter.DownloadAdapter;
import com.calberel.smy_user.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static com.calberel.smy_basemodule.download.DownloadCycleTest.askForPackage;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.clearDownloadState;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.download;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.onWifi;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.runNextStartedService;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownLoadActivityTest extends AppTestSupport {

    @Before
    public void onWifiWithNewDatabase() throws Exception {
        clearDownloadState();
        onWifi();
    }

    @After
    public void clearDownloads() throws Exception {
        clearDownloadState();
    }

    /**
     * The Downloads screen lists the packages, one done (its row opens the map guide) and two only
     * recorded, or only the done one; the two are picked row by row and downloaded, then a row tap
     * picks it for deleting, and all are selected and deleted after the confirmation; then
     * select-all picks none of the deleted rows.
     */
    @Test
    public void listsPicksRowsAndBatchDownloadsAndDeletes() throws Exception {
        // Package 1 goes through the full download helper, while packages 2 and 3 are only handed
        // to DownloadService. The asserts below expect status 5 for package 1 and treat its row as
        // the done one.
        download(1);
        DownloadService.downloadScenicZip("download", askForPackage(2));
        DownloadService.downloadScenicZip("download", askForPackage(3));
        // Waits up to 5000 ms until status gives something other than -1 for both packages, so
        // their records exist before the queued services are thrown away.
        waitFor(() -> status(2) != -1 && status(3) != -1, 5000);
        shadowOf(BaseApplication.app).clearStartedServices(); // the app went away before the service ran

        // setup drives create, start, resume and visible, so the list load begins here. Clearing
        // the started services first also leaves the queue empty for the later check that package
        // 1 is not fetched again.
        DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        ListView rows = screen.findViewById(R.id.lvDownloadList);
        waitFor(() -> rows.getChildCount() == 3, 5000);
        assertEquals(screen.getString(R.string.txt_download_completed), tips(rows, 0));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_tips).getVisibility());
        // Outside a pick mode, a tap on ll_wrap opens MapGuideActivity and passes the id as the
        // string "1", not as an int.
        rows.getChildAt(0).findViewById(R.id.ll_wrap).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapGuideActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("1", map.getStringExtra("id"));

        screen.findViewById(R.id.layoutDownloaded).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 1, 5000);
        assertEquals(1, rows.getAdapter().getCount());
        screen.findViewById(R.id.layoutDownloaded).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 3, 5000);

        // The llDownload bar shows at once, but the rows redraw with their checkboxes later, so
        // the test waits on the adapter's isCheck before it looks rows up by name.
        screen.findViewById(R.id.tv_patch_download).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llDownload).getVisibility());
        waitFor(() -> ((DownloadAdapter) rows.getAdapter()).isCheck() && rows.getChildCount() == 3, 5000);
        assertEquals(View.VISIBLE, row(rows, "Temple of Heaven").findViewById(R.id.cb_select).getVisibility());
        // In pick mode a tap adds the package id to DownloadService.selected_scenic instead of
        // opening the guide. The expected keys {2, 3} tie these two names to packages 2 and 3.
        row(rows, "Temple of Heaven").findViewById(R.id.ll_wrap).performClick();
        row(rows, "Yu Garden").findViewById(R.id.ll_wrap).performClick();
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), DownloadService.selected_scenic.keySet());
        screen.findViewById(R.id.tv_download).performClick();
        // Two runs, one for each picked package. Afterwards the app's start queue must be empty,
        // which shows that the done package 1 got no start of its own.
        runNextStartedService();
        runNextStartedService();
        waitFor(() -> status(2) == 5 && status(3) == 5, 10000);
        assertTrue(FileUtil.checkFile(2) && FileUtil.checkFile(3));
        assertNull("the done package is not fetched again", shadowOf(BaseApplication.app).getNextStartedService());
        assertEquals(5, status(1));
        assertEquals(View.GONE, screen.findViewById(R.id.llDownload).getVisibility());

        // Switching to delete mode drops the earlier picks: after one tap the set is exactly {1}.
        screen.findViewById(R.id.tv_patch_delete).performClick();
        waitFor(() -> ((DownloadAdapter) rows.getAdapter()).isCheck() && rows.getChildCount() == 3, 5000);
        row(rows, "Forbidden City").findViewById(R.id.ll_wrap).performClick();
        assertEquals(Collections.singleton(1), DownloadService.selected_scenic.keySet());
        // getNextStartedActivity already took the map intent off the queue, so null here means
        // this tap started nothing new.
        assertNull("a picked row opens nothing", shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.ll_check_all_wrapper).performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runNextStartedService();
        waitFor(() -> screen.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE, 5000);
        assertEquals(screen.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(-1, status(1));
        assertFalse(FileUtil.checkFile(1) || FileUtil.checkFile(2) || FileUtil.checkFile(3));
        // Select-all is pressed twice, once as on and once as off, on an empty list.
        // selected_scenic must stay empty both times, so no deleted id comes back.
        for (int k = 0; k < 2; k++) {
            screen.findViewById(R.id.ll_check_all_wrapper).performClick();
            assertTrue(DownloadService.selected_scenic.isEmpty());
        }
    }

    /**
     * A delete asked for before the screen opened is confirmed and done there; the list that comes
     * late for a mode the user already left (downloaded only, then batch download offline) does
     * not replace the shown one.
     */
    @Test
    public void pendingDeleteIsDoneAndALateListKeepsTheShownOne() throws Exception {
        download(1);
        DownloadService.downloadScenicZip("download", askForPackage(2));
        waitFor(() -> status(2) != -1, 5000);
        shadowOf(BaseApplication.app).clearStartedServices();
        DeleteFileEvent pending = new DeleteFileEvent();
        pending.setScenicZip(askForPackage(1));
        // A sticky event stays in EventBus after it is posted. The screen therefore receives it
        // when it registers during setup, even though the event is posted before the screen
        // exists.
        EventBus.getDefault().postSticky(pending);

        DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runNextStartedService();
        ListView rows = screen.findViewById(R.id.lvDownloadList);
        waitFor(() -> status(1) == -1 && rows.getChildCount() == 1, 5000);
        assertEquals(-1, status(1));
        assertEquals(1, rows.getChildCount());

        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // An SQLiteDatabase transaction belongs to the thread that begins it. So endTransaction
        // must be called on this same thread, and the query it holds back must run on another
        // thread.
        SQLiteDatabase db = DataBaseHelper.getInstance(screen).getWritableDatabase();
        db.beginTransaction(); // holds the list query, so its reply comes late
        screen.findViewById(R.id.layoutDownloaded).performClick();
        screen.findViewById(R.id.tv_patch_download).performClick();
        db.endTransaction();
        // The condition is never true, so this acts only as a 1000 ms wait for any late reply to
        // land.
        waitFor(() -> false, 1000);
        // Package 1 was the only row the downloaded filter showed earlier, and it is now deleted.
        // A late list applied here would therefore differ from this one-row list.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutEmpty).getVisibility());
    }

    /**
     * Scans only the laid-out child views, so a row that is scrolled off or not yet redrawn gives
     * null. Matching the name plus " (" keeps "Yu Garden" from matching a longer name such as "Yu
     * Garden East (".
     */
    private static View row(ListView rows, String scenicName) {
        for (int k = 0; k < rows.getChildCount(); k++) {
            View row = rows.getChildAt(k);
            if (((TextView) row.findViewById(R.id.tv_scenic_name)).getText().toString().startsWith(scenicName + " (")) {
                return row;
            }
        }
        return null;
    }

    private static String tips(ListView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_tips)).getText().toString();
    }
}
