/*
 * Drives AudioService under Robolectric the way the app does. AudioPlayManager calls queue service
 * starts, and deliver hands each queued Intent to a single service controller. An Events
 * subscriber on the default EventBus records every AudioEvent the service posts, so the tests can
 * assert on the last event or the one before it. Narration items come from openPoints, which
 * fetches the scenic detail from the server and turns the points of its listenable spots into
 * ExplainAudioBeans. The third test checks ExoAudioPlayer on its own, outside the service.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calberel.AppTestSupport;
import com.calberel.chinago.ui.activity.MainActivity;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.mmkv.AudioMMKV;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.PlayingAudioBean;
import com.calberel.smy_basemodule.model.PlayingAudioList;
import com.calberel.smy_basemodule.utils.data.SharedPreference;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AudioServiceTest extends AppTestSupport {
    /**
     * Shared by every deliver call and never reset, so each startCommand gets a higher id than the
     * one before, across tests too.
     */
    private static int startId;
    /**
     * JUnit builds a new test instance per test, so this stays null in tests that never assign it
     * and stopService then skips it.
     */
    private ServiceController<AudioService> service;

    /** Collects the AudioEvents the service posts, as the screens receive them. */
    public static class Events {
        public final List<AudioEvent> list = new ArrayList<>();

        @Subscribe
        public void onEvent(AudioEvent event) {
            list.add(event);
        }

        /**
         * Throws IndexOutOfBoundsException when nothing has been posted yet, since get(-1) is out
         * of range.
         */
        public AudioEvent last() {
            return list.get(list.size() - 1);
        }
    }

    /**
     * Empties both static SharedPreference caches so the next read must go to storage; the first
     * test calls it before building the main screen.
     */
    public void forgetLastPlayed() {
        // in-memory copies a new process would not have
        SharedPreference.audioData_saved = null;
        SharedPreference.explainAudioBean_saved = null;
    }

    @After
    public void stopService() {
        // Null when a test never started the service.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void playsThroughThePlaylistAndKeepsTheLastPlayed() throws Exception {
        List<ExplainAudioBean> items = openPoints(1); // 1011 (4 s), 1021 (5 s), 1022 (3 s)
        // A bare Activity is enough as the Context the manager calls take.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);

        // The list is set before the first play so the started service has all three items to step
        // through, both on "next" and when an item ends; playlist() keeps their order.
        AudioPlayManager.setPlayList(host, playlist(items));
        AudioPlayManager.playAudio(host, items.get(0), "play");
        // Passing null makes deliver create the service from the first queued Intent; the returned
        // controller is kept for later deliveries and for the teardown.
        service = deliver(null);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // A resource id of 0 would mean the notification has no icon resource.
        assertNotEquals(0, notification.getSmallIcon().getResId());
        NotificationManager nm = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification needs a registered channel, so its channel id must
        // resolve here.
        assertNotNull(nm.getNotificationChannel(notification.getChannelId()));
        assertEquals(AudioEvent.PLAY_PLAYING, events.last().getCode());
        // Read from the service's static accessor; the reference stays the same for "next", but
        // the service hands out a new player when it moves on at an item's end.
        ExoAudioPlayer player = AudioService.getmMediaPlayer();
        // Duration reads 4000 only once the 4 s item 1011 is prepared, so timing starts after
        // loading.
        waitFor(() -> player.getDuration() == 4000, 5000);
        idle(1000);
        // One idle second moves the position to exactly 1000, which shows playback is running.
        assertEquals(1000, player.getCurrentPosition());
        assertEquals(1011, events.last().getExplainAudioBean().getBroadcastId());

        // "toggle" on the item that is playing pauses it; the second toggle below resumes it.
        AudioPlayManager.playAudio(host, items.get(0), "toggle");
        deliver(service);
        assertEquals(AudioEvent.PLAY_PAUSE, events.last().getCode());
        idle(1000);
        // Still 1000 after another idle second, so the pause stopped the clock.
        assertEquals(1000, player.getCurrentPosition());
        AudioPlayManager.playAudio(host, items.get(0), "toggle");
        deliver(service);
        assertEquals(AudioEvent.PLAY_PLAYING, events.last().getCode());

        // "next" moves to 1021, and the wait below shows the same player object loading that
        // item's 5 s source.
        AudioPlayManager.playAction(host, "next");
        deliver(service);
        assertEquals(1021, events.last().getExplainAudioBean().getBroadcastId());
        waitFor(() -> player.getDuration() == 5000, 5000);
        idle(500);
        // From 500 ms, 15 s on would be 15500, past the 5000 ms item, so the position stops at
        // 5000.
        AudioPlayManager.playAction(host, "next15s");
        deliver(service);
        assertEquals("15 s on, capped at the end", 5000, player.getCurrentPosition());
        // A short idle lets the end of 1021 be handled.
        idle(100);
        // the end of an item plays the next one of the list ...
        assertEquals(AudioEvent.PLAY_PLAYING, events.last().getCode());
        assertEquals(1022, events.last().getExplainAudioBean().getBroadcastId());
        // The event just before the new PLAY_PLAYING is the PLAY_END of 1021: the end is posted
        // first, then the next item starts.
        assertEquals(AudioEvent.PLAY_END, events.list.get(events.list.size() - 2).getCode());
        ExoAudioPlayer third = AudioService.getmMediaPlayer();
        // Unlike "next", which kept the same player, moving on at an item's end creates a new
        // ExoAudioPlayer.
        assertNotEquals(player, third);
        waitFor(() -> third.getDuration() == 3000, 5000);
        // 3.5 s covers the 3 s last item with some margin.
        idle(3500);
        // ... and the end of the last one stops
        assertEquals(AudioEvent.PLAY_END, events.last().getCode());
        // With no item after 1022 the service drops its player, so the accessor returns null.
        assertNull(AudioService.getmMediaPlayer());

        // saved for a later start: a fresh store reads it back, and the main screen shows it
        setStatic(AudioMMKV.class, "sInstance", null);
        // The record is stored under the key "lastplay" as a JSON string and is parsed back with
        // Gson.
        ExplainAudioBean saved = new Gson().fromJson((String) AudioMMKV.get().getObject("lastplay"), ExplainAudioBean.class);
        assertEquals(1022, saved.getBroadcastId());
        forgetLastPlayed();
        // Built after the caches are emptied, so the screen and getLastPlayedVoice have to read
        // the stored record.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cltplay).getVisibility());
        assertEquals(1022, SharedPreference.getLastPlayedVoice().getBroadcastId());
        assertEquals(saved.getAudioUrl(), SharedPreference.getLastPlayedVoice().getAudioUrl());
    }

    @Test
    public void scenicSequenceGoesOnAfterAToggleAndASeek() throws Exception {
        ArrayList<ExplainAudioBean> items = new ArrayList<>(openPoints(1)); // 1011 (4 s), 1021, 1022
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);
        // playScenicAudioList queues the service start itself; no separate playlist is set here,
        // unlike the first test.
        AudioPlayManager.playScenicAudioList(host, items);
        service = deliver(null);
        ExoAudioPlayer player = AudioService.getmMediaPlayer();
        waitFor(() -> player.getDuration() == 4000, 5000);
        // The two toggles and the seek are queued back to back and handed over by one deliver
        // call, so the service gets them in that order with no time passing between them.
        AudioPlayManager.playAudio(host, items.get(0), "toggle");
        AudioPlayManager.playAudio(host, items.get(0), "toggle");
        AudioPlayManager.playAction(host, "next15s");
        deliver(service);
        idle(100);
        assertEquals(AudioEvent.PLAY_PLAYING, events.last().getCode());
        assertEquals(1021, events.last().getExplainAudioBean().getBroadcastId());
    }

    @Test
    public void aPlayerPreparedAgainReportsItsTrackEndOnce() throws Exception {
        List<ExplainAudioBean> items = openPoints(1);
        ExoAudioPlayer player = new ExoAudioPlayer(BaseApplication.app);
        // An array so the anonymous listener can increment the count.
        int[] ends = {0};
        player.setListener(new ExoAudioPlayer.Listener() {
            public void onCompletion() { ends[0]++; }
            public void onPrepared() { }
        });
        player.setUrl(items.get(0).getAudioUrl());
        // The first prepare loads the 4 s item 1011; the second replaces it with the 3 s item 1022
        // on the same player.
        player.prepare();
        player.setUrl(items.get(2).getAudioUrl());
        player.prepare();
        // A duration of 3000 shows the second URL took over from the first.
        waitFor(() -> player.getDuration() == 3000, 5000);
        idle(3500);
        // Only the track that actually played may report its end; one count per prepare would give
        // 2.
        assertEquals(1, ends[0]);
        player.release();
    }

    /**
     * Hands each service start the app asked for to AudioService, as the system would: the first
     * creates it, later ones reach the same instance. Returns the service's controller.
     */
    public static ServiceController<AudioService> deliver(ServiceController<AudioService> service) {
        Intent intent;
        // getNextStartedService removes queued Intents in order and returns null when none are
        // left, which ends the loop; with none queued, the given controller comes back unchanged.
        while ((intent = shadowOf(BaseApplication.app).getNextStartedService()) != null) {
            assertEquals(AudioService.class.getName(), intent.getComponent().getClassName());
            // With null the service is created first; otherwise the running instance gets the new
            // Intent, as repeated startService calls reach a running service.
            service = service == null ? Robolectric.buildService(AudioService.class, intent).create() : service.withIntent(intent);
            service.startCommand(0, ++startId);
        }
        return service;
    }

    /** The narration items of the open spots of a scenic area, as the API stand-in serves them. */
    public static List<ExplainAudioBean> openPoints(int scenicId) throws Exception {
        // Reads the whole response body of the scenic endpoint as UTF-8.
        String json = new String(new URL(server.baseUrl() + "v2/scenic/" + scenicId).openStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject detail = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("scenic_detail");
        ArrayList<BroadCastPointBean> points = new ArrayList<>();
        for (JsonElement spot : detail.getAsJsonObject("markers").getAsJsonArray("spots")) {
            // Only spots with can_listen set to 1 contribute their broadcast points.
            if (spot.getAsJsonObject().get("can_listen").getAsInt() == 1) {
                for (JsonElement point : spot.getAsJsonObject().getAsJsonArray("broadcast_points")) {
                    points.add(new Gson().fromJson(point, BroadCastPointBean.class));
                }
            }
        }
        // The scenic id is passed for both id arguments, together with the name from the detail.
        return AudioPlayManager.getScenicAudioList(points, scenicId, scenicId, detail.get("name").getAsString(), 1);
    }

    /**
     * Copies each item's id, parent id and URL into a PlayingAudioList in the same order, so list
     * positions match the items.
     */
    private static PlayingAudioList playlist(List<ExplainAudioBean> items) {
        PlayingAudioList list = new PlayingAudioList();
        for (ExplainAudioBean item : items) {
            PlayingAudioBean bean = new PlayingAudioBean();
            bean.setId(item.getBroadcastId());
            bean.setParentId(item.getParentId());
            bean.setAudioUrl(item.getAudioUrl());
            list.getAudioPlayList().add(bean);
        }
        return list;
    }
}
