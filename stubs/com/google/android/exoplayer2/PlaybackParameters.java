/*
 * Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer 2.9 API): playback speed
 * and pitch.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }

    /**
     * ExoPlayer rejects a speed or pitch that is not above zero; this stub accepts any value.
     */
    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
