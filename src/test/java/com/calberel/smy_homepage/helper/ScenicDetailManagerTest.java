/*
 * Checks that an area downloaded beforehand opens in the list guide after the server has been
 * stopped. It also checks that its audio URLs point into the app's external files instead of the
 * network. Download state is cleared before and after each test, and the download and Wi-Fi setup
 * come from DownloadCycleTest's static helpers. The screen is reached through the router from the
 * Downloads screen, and the test launches the intent that navigation recorded.
 */
package com.calberel.smy_homepage.helper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.adapter.ListGuideAdapter;
import com.calberel.smy_homepage.ui.activity.ListGuideActivity;
import com.calberel.smy_user.ui.activity.DownLoadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.calberel.smy_basemodule.download.DownloadCycleTest.clearDownloadState;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.download;
import static com.calberel.smy_basemodule.download.DownloadCycleTest.onWifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScenicDetailManagerTest extends AppTestSupport {

    @Before
    public void onWifiWithNewDatabase() throws Exception {
        // Clearing first means a package left by another test cannot make this one pass.
        clearDownloadState();
        // The download helpers are run with the device on Wi-Fi.
        onWifi();
    }

    @After
    public void clearDownloads() throws Exception {
        clearDownloadState();
    }

    /** A downloaded area's list guide opens with the server down, its spots' files read from the package. */
    @Test
    public void downloadedAreaOpensOfflineInTheListGuide() throws Exception {
        // This downloads area 1's package while the server is still running.
        download(1);
        server.stop();
        // The server is stopped and the field is cleared, so nothing can be fetched over the
        // network from here on.
        server = null;

        // the map guide, which leads here from the Downloads screen, needs the location service
        DownLoadActivity downloads = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        // The route carries the area id as the String extra "id". The Downloads activity is the
        // context, as when the user comes from that screen.
        AppRouter.getInstance().build("/home/ListGuideActivity").withString("id", "1").navigation(downloads);
        ListGuideActivity guide = this.<ListGuideActivity>launch(nextStarted()).get();
        ListGuideAdapter spots = (ListGuideAdapter) ((RecyclerView) guide.findViewById(R.id.rvList)).getAdapter();
        // The title is the area name followed by the number of spots in parentheses, so it must
        // agree with the adapter's item count.
        assertEquals("Forbidden City(" + spots.getItemCount() + ")",
                ((TextView) guide.findViewById(R.id.tvTitleLeft)).getText().toString());
        // The expected prefix is a file URL into the package directory for area 1 under the
        // external files dir "scenics".
        String local = "file://" + BaseApplication.app.getExternalFilesDir("scenics") + "/scenic/1/";
        ScenicSpotsBean open = spots.getData().get(1);
        // The URL is passed as the failure message, so a failing run shows where the audio
        // actually points.
        assertTrue(open.getBroadcast_points().get(0).getAudios().get(0).getAudio_url(),
                open.getBroadcast_points().get(0).getAudios().get(0).getAudio_url().startsWith(local));
    }
}
