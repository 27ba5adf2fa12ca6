package com.calberel.smy_homepage;

import android.content.Intent;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioService;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_homepage.viewmodel.ScenicIntroFactory;
import com.google.android.exoplayer2.Player;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The guide screens play through AudioService, which the app starts with startService; under
 * Robolectric a started service only gets recorded, so the tests hand each recorded start to one
 * running AudioService, as the system would. The players and the map keep animating while they
 * play; Robolectric would move its clock a frame ahead for each frame they ask for (and so run the
 * narration to its end inside one idle), so frames here only come as the test lets time pass.
 */
public abstract class HomeTestSupport extends AppTestSupport {
    private static ServiceController<AudioService> audio;

    @Before
    public void framesFollowTheClock() {
        // Frames then only arrive as idle moves the clock, so narration advances with test time.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Waits (really) for background work, letting the clock move a frame per step so that pending
     * frames (and the layout barrier they hold on the main queue) go through, as on a device, and
     * delivering the service starts asked for meanwhile.
     */
    protected static void await(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Waits in wall-clock time because the work runs on real background threads.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // 16 ms is about one frame, so each step lets one pending frame through.
            idle(16);
            runServices();
        }
    }

    /** Delivers the service starts the app asked for since the last call. */
    protected static void runServices() {
        Intent intent;
        while ((intent = shadowOf(BaseApplication.app).getNextStartedService()) != null) {
            // Starts of other services are drained and dropped.
            if (AudioService.class.getName().equals(intent.getComponent().getClassName())) {
                // One AudioService is created on the first start and then receives every later
                // start, as a running service would.
                if (audio == null) {
                    audio = Robolectric.buildService(AudioService.class, intent).create();
                }
                audio.withIntent(intent).startCommand(0, 1);
            }
        }
    }

    /** True once the audio engine has loaded and plays a file whose name contains the given text. */
    protected static boolean playing(String file) {
        // isPlaying alone can be true before the player has loaded; STATE_READY confirms it has.
        return AudioService.mMediaPlayer != null && AudioService.mMediaPlayer.isPlaying()
                && AudioService.mMediaPlayer.getMediaPlayer().getPlaybackState() == Player.STATE_READY
                && AudioService.mMediaPlayer.getUrl() != null && AudioService.mMediaPlayer.getUrl().contains(file);
    }

    /** Stops the audio; the screens' view model factory would keep this test's context and API host. */
    @After
    public void stopAudio() throws Exception {
        if (audio != null) {
            audio.destroy();
            // Cleared so the next test creates its own service.
            audio = null;
        }
        // The factory singleton would otherwise hand the next test view models bound to this
        // context and host.
        setStatic(ScenicIntroFactory.class, "INSTANCE", null);
    }
}
