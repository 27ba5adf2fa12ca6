/*
 * Tests the main screen end to end against the local API server. It covers the three tabs and the
 * city-pick hand-off, the audio bar driven through AudioService, the version check's update dialog
 * with APK download and install, and the no-update case. Tests advance the paused looper with
 * idle, or wait in real time with waitFor while network work runs. They then inspect started
 * intents, dialogs, toasts and notifications through shadows. A service a test starts is kept in a
 * field so the @After step destroys it.
 */
package com.calberel.chinago.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.lifecycle.MutableLiveData;

import com.calberel.AppTestSupport;
import com.calberel.chinago.R;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioPlayManager;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioServiceTest;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.base.BaseFragmentEx;
import com.calberel.smy_basemodule.factory.BasicFactory;
import com.calberel.smy_basemodule.manager.VersionManager;
import com.calberel.smy_basemodule.mmkv.LanguageMMKV;
import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.calberel.smy_basemodule.model.dto.VersionInfoDTO;
import com.calberel.smy_basemodule.utils.data.SharedPreference;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.eventbus.MessageEvent;
import com.calberel.smy_destination.ui.fragment.DestinationFragment;
import com.calberel.smy_homepage.ui.activity.CulturalDictionaryDetailsActivity;
import com.calberel.smy_homepage.ui.activity.SpotPlayActivity;
import com.calberel.smy_homepage.ui.fragment.HomeFragment;
import com.calberel.smy_user.ui.fragment.MoreFragment;
import com.calberel.uiframework.widget.dialog.UpdateTipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestSupport {
    /**
     * Set by audio tests that start the service. It is destroyed after each test so its playback
     * does not carry over.
     */
    private ServiceController<AudioService> service;

    /** Collects the MessageEvents posted while the test runs. */
    public static class Messages {
        public final List<MessageEvent> list = new ArrayList<>();

        /**
         * The base class drops the default bus after each test, and this registration goes with
         * it.
         */
        @Subscribe
        public void onEvent(MessageEvent event) {
            list.add(event);
        }
    }

    /**
     * Called between two activities in one test to act as a restart. The second activity must
     * rebuild the bar from persisted data alone.
     */
    public void forgetLastPlayed() {
        // in-memory copies a new process would not have
        SharedPreference.audioData_saved = null;
        SharedPreference.explainAudioBean_saved = null;
    }

    @Before
    public void forgetEarlierTestsPlaces() throws Exception {
        // FileProvider keeps the roots it read first, which name an earlier test's files dir, and
        // the version check's factory keeps the API host (port) of an earlier test class
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        setStatic(BasicFactory.class, "INSTANCE", null);
    }

    /**
     * The bar's cover turns without end while audio plays; a free-running choreographer would run
     * its frames, and the clock with them, whenever the looper idles. After this, frames come only
     * as the test lets time pass.
     */
    private static void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopService() {
        // Null in tests that never start the service.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void laterLaunchShowsThreeTabsThatSwitchAndAPickedCityOpensDestinations() throws Exception {
        // Marks the first run done, so the launcher opens main rather than the guide.
        LanguageMMKV.get().savaIsFirst(false);
        // Registered as dangerous so the shadow package manager treats location as a runtime
        // permission, whose request the later assertion can see.
        PermissionInfo location = new PermissionInfo(); // as the platform defines it
        location.name = Manifest.permission.ACCESS_FINE_LOCATION;
        location.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(BaseApplication.app.getPackageManager()).addPermissionInfo(location);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle(1600);
        MainActivity main = this.<MainActivity>launch(nextStarted()).get();
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        int[] titles = {R.string.title_home, R.string.title_destination, R.string.title_more};
        // Three tabs, each with its title text in the img_tab_text view of its indicator. The
        // RealTabHost shadows are what let these indicators exist.
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            TextView title = tabs.getChildTabViewAt(i).findViewById(R.id.img_tab_text);
            assertEquals(main.getString(titles[i]), title.getText().toString());
        }
        assertTrue(shownTab(main, host) instanceof HomeFragment);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Each click switches tab. 100 ms of looper time lets the fragment transaction run before
        // shownTab checks the result.
        tabs.getChildTabViewAt(1).performClick();
        idle(100);
        assertTrue(shownTab(main, host) instanceof DestinationFragment);
        tabs.getChildTabViewAt(2).performClick();
        idle(100);
        assertTrue(shownTab(main, host) instanceof MoreFragment);
        tabs.getChildTabViewAt(0).performClick();
        idle(100);
        assertTrue(shownTab(main, host) instanceof HomeFragment);
        // Reads the base fragment's private disposable set by reflection. After returning to Home,
        // the set must still be live so the tab's new requests are kept.
        Field work = BaseFragmentEx.class.getDeclaredField("mCompositeDisposable");
        work.setAccessible(true);
        assertFalse("the Home tab takes work again", ((CompositeDisposable) work.get(shownTab(main, host))).isDisposed());

        Messages messages = new Messages();
        EventBus.getDefault().register(messages);
        DestinationsDTO city = new DestinationsDTO();
        // Event 30002 carries a chosen city. Main is expected to switch to Destinations and pass
        // the very same object on as event 30003.
        EventBus.getDefault().post(new MessageEvent(30002, city));
        idle(250);
        assertTrue(shownTab(main, host) instanceof DestinationFragment);
        idle(200);
        // If no 30003 event arrived, findFirst().get() throws NoSuchElementException and the test
        // fails.
        MessageEvent forwarded = messages.list.stream().filter(e -> e.getEventId() == 30003).findFirst().get();
        assertSame(city, forwarded.getEventObj());
    }

    @Test
    public void audioBarAppearsAfterAnItemWasPlayedTogglesItAndOpensItsSpot() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Frames are held once the screen exists, so the cover animation cannot advance the clock
        // during idles.
        holdFrames();
        View bar = main.findViewById(R.id.cltplay);
        assertEquals(View.GONE, bar.getVisibility());

        ExplainAudioBean item = AudioServiceTest.openPoints(1).get(0);
        AudioPlayManager.playAudio(main, item, "play");
        // Keeping the returned controller in the field lets the @After step destroy the service.
        service = AudioServiceTest.deliver(null);
        AudioPlayButton button = main.findViewById(R.id.audioPlayButton);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(item.getName(), ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals(AudioEvent.PLAY_PLAYING, button.getPlayStatus());
        assertEquals("no list-style icon under the pause icon", View.GONE, button.findViewById(R.id.iv_list_btn).getVisibility());

        // Each tap first shows loading. The state settles to pause or play only after deliver
        // passes the request to the running service, so pause and resume are each checked in two
        // steps.
        button.performClick();
        assertEquals(AudioEvent.PLAY_LOADING, button.getPlayStatus());
        AudioServiceTest.deliver(service);
        assertEquals(AudioEvent.PLAY_PAUSE, button.getPlayStatus());
        button.performClick();
        assertEquals(AudioEvent.PLAY_LOADING, button.getPlayStatus());
        AudioServiceTest.deliver(service);
        assertEquals(AudioEvent.PLAY_PLAYING, button.getPlayStatus());

        main.findViewById(R.id.tvDetail).performClick();
        Intent spot = nextStarted();
        assertEquals(SpotPlayActivity.class.getName(), spot.getComponent().getClassName());
        // The spot page receives the item's id as a string extra, here "1" for the single point
        // opened.
        assertEquals("1", spot.getStringExtra("id"));
    }

    @Test
    public void knowledgeItemRestoredInTheBarOpensItsDictionaryPageAndPlaysAgain() throws Exception {
        // Fetches knowledge 11 from the local server and parses data.knowledge_detail with Gson.
        // The test then plays the same record the server serves.
        String json = new String(new URL(server.baseUrl() + "v2/knowledge/11").openStream().readAllBytes(), StandardCharsets.UTF_8);
        Knowledge knowledge = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("data").get("knowledge_detail"), Knowledge.class);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        holdFrames();
        AudioPlayManager.playAudio(first, AudioPlayManager.getPreKnowledgeAudio(knowledge), "play");
        // The first screen's service is destroyed at once, so only the stored last-played item
        // remains for the second screen.
        AudioServiceTest.deliver(null).destroy();

        forgetLastPlayed();
        // The expected texts are the name and group of knowledge 11 on the server, and the bar
        // must show them from stored data alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cltplay).getVisibility());
        assertEquals("The Dragon Throne", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Imperial life", ((TextView) main.findViewById(R.id.tvScenicName)).getText().toString());
        main.findViewById(R.id.tvDetail).performClick();
        Intent detail = nextStarted();
        assertEquals(CulturalDictionaryDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // A knowledge item opens the dictionary page with the whole Knowledge parcelled under
        // "item", instead of a spot id.
        assertEquals(11, ((Knowledge) detail.getParcelableExtra("item")).getId());

        // The service from the first screen is gone, so the tap only asks to start a service. The
        // start intent carries a toggle action and the restored item, whose URL must match the
        // knowledge audio.
        main.findViewById(R.id.audioPlayButton).performClick();
        Intent play = shadowOf(BaseApplication.app).getNextStartedService();
        assertEquals("toggle", play.getStringExtra("playAction"));
        ExplainAudioBean again = play.getParcelableExtra(AudioService.KEY_AUDIO_TO_BE_PLAYED);
        assertEquals(knowledge.getAudio_info().getUrl(), again.getAudioUrl());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonDownloadsAndInstallsTheApk() throws Exception {
        // By default the server reports version code 11 with a description beginning 1.1.0, so the
        // check at start opens the update dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateTipsDialog dialog = updateDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString().startsWith("1.1.0"));
        File apk = new File(VersionManager.apkPath);
        assertEquals(main.getExternalFilesDir("app"), apk.getParentFile());
        apk.getParentFile().mkdirs();
        // A partial file already in place must not be taken for a finished download. The final
        // check finds the server's full APK, whose version.txt entry reads 1.1.0 (11).
        Files.write(apk.toPath(), "part of an earlier download".getBytes(StandardCharsets.UTF_8));

        dialog.btnUpdate.performClick();
        // The click closes the dialog at once and the download runs in the background. waitFor
        // therefore polls for up to 10 s for the install intent.
        assertFalse(dialog.isShowing());
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent it read, because nextStarted
        // removes it from the queue.
        waitFor(() -> (install[0] = nextStarted()) != null, 10000);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.calberel.chinago.fileprovider", install[0].getData().getAuthority());
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("1.1.0 (11)", new String(zip.getInputStream(zip.getEntry("assets/version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void apkDownloadedInFullEarlierIsInstalledWithoutDownloadingAgain() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        UpdateTipsDialog dialog = updateDialog();
        File apk = new File(VersionManager.apkPath);
        apk.getParentFile().mkdirs();
        // A complete copy of the server's APK is placed first. The install intent must then be
        // there straight after the click, with no wait, which shows nothing was downloaded again.
        Files.write(apk.toPath(), new URL(server.baseUrl() + "files/app.apk").openStream().readAllBytes());

        dialog.btnUpdate.performClick();
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void apkDownloadOfUnknownSizeShowsNoFalseProgressAndABrokenOneIsTold() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        UpdateTipsDialog dialog = updateDialog();
        NotificationManager notifications = (NotificationManager) BaseApplication.app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Integer> progress = new ArrayList<>();
        // Chunked transfer sends no Content-Length, so the download's total size is unknown.
        // Pacing keeps the download running while notifications are sampled.
        server.chunked(true);
        server.pace(16, 200);
        try {
            VersionManager.mLastTime = 0;
            dialog.btnUpdate.performClick();
            // The condition never holds, so the lambda runs for the full 1.2 s. On each pass it
            // records the progress value of every notification shown.
            waitFor(() -> {
                shadowOf(notifications).getAllNotifications().forEach(n -> progress.add(n.extras.getInt(Notification.EXTRA_PROGRESS)));
                return false;
            }, 1200);
            // With no known total, no notification may carry a negative progress. The failure
            // message lists every value seen.
            assertTrue(progress.toString(), progress.stream().allMatch(p -> p >= 0));
        } finally {
            // The next test's setup finds the stopped server with its probe and restarts it on the
            // same port.
            server.stop(); // the network goes away mid-download
        }
        String failed = BaseApplication.app.getString(R.string.download_error);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // After the failure the error toast appears and the download's notification is removed.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** Waits for the update dialog of the version check at start; installs are allowed for this app. */
    private static UpdateTipsDialog updateDialog() throws InterruptedException {
        // Polls for up to 10 s while the version check answers over the network.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog, 10000);
        UpdateTipsDialog dialog = (UpdateTipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(BaseApplication.app.getPackageManager()).setCanRequestPackageInstalls(true);
        return dialog;
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // Version code 10 makes the server report no newer version. The server is shared by the
        // whole run, so finally puts 11 back.
        server.setVersionCode(10);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits on the view model's answer rather than on a dialog, because the absence of a
            // dialog proves nothing until the answer has arrived.
            MutableLiveData<Resource<VersionInfoDTO>> answer = main.versionManager.viewModel.checkUpdate;
            waitFor(() -> answer.getValue() != null, 10000);
            assertEquals(0, answer.getValue().data.getHas_new_version());
            // Another 100 ms lets any dialog or toast the answer would cause be posted before the
            // test checks that none appeared.
            idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNull(dialog);
            assertNull(ShadowToast.getLatestToast());
        } finally {
            server.setVersionCode(11);
        }
    }

    /**
     * Returns the fragment for the current tab tag only when it is added and not detached, else
     * null. An instanceof check on a tab left behind therefore fails.
     */
    private static Fragment shownTab(MainActivity main, FragmentTabHost host) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        return fragment != null && fragment.isAdded() && !fragment.isDetached() ? fragment : null;
    }
}
