package com.calberel.smy_basemodule.utils;

import android.media.MediaPlayer;

import com.calberel.smy_basemodule.base.BaseApplication;

/**
 * Short sound effects.
 */
public class SoundUtil {

    /**
     * Plays a raw sound once and frees the player when it ends.
     */
    public static void playSoundByMedia(int rawRes) {
        MediaPlayer player = MediaPlayer.create(BaseApplication.app, rawRes);
        // create returns null when the resource cannot be prepared, and then no sound plays.
        if (player == null) {
            return;
        }
        // Releasing in the completion listener frees the player without keeping a reference.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
