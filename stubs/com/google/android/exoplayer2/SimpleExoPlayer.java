/*
 * Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.9 API). There is no audio
 * device: prepare reads the media's length on a background thread (from the header of a RIFF/WAVE
 * file, else unknown), and the position then moves with SystemClock.uptimeMillis while playing,
 * scaled by the speed. States go IDLE -> BUFFERING -> READY -> ENDED; listeners hear every change
 * on the main looper.
 */
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Imitates the player on a clock instead of audio output. The position is derived from uptime and
 * speed. The end of playback is a timer posted on the main looper. A generation counter drops load
 * results that a later prepare or stop has made stale.
 */
public class SimpleExoPlayer implements ExoPlayer {
    /** Length of media whose duration is not known. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnded;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = TIME_UNSET;
    private long basePosition;  // position at baseTime
    private long baseTime;
    private float speed = 1f;
    private float volume = 1f;
    private int generation;     // bumped by prepare/stop so a late load result is dropped

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        final int gen = ++generation;
        final Uri uri = mediaSource.getUri();
        rebase(0);
        duration = TIME_UNSET;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            try {
                long length = readDuration(uri);
                mainHandler.post(() -> {
                    if (gen == generation) {
                        duration = length;
                        rebase(basePosition);
                        setState(STATE_READY);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (gen == generation) {
                        setState(STATE_IDLE);
                        ExoPlaybackException error = new ExoPlaybackException(e);
                        for (Player.EventListener l : listeners) {
                            l.onPlayerError(error);
                        }
                    }
                });
            }
        }, "ExoPlayer:load").start();
    }

    /**
     * Opens the URI (http, https or file) and returns data size / byte rate of a WAVE file in ms,
     * or TIME_UNSET for any other media. Fails if the media can't be opened.
     */
    private static long readDuration(Uri uri) throws IOException {
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (DataInputStream in = new DataInputStream(connection.getInputStream())) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                return TIME_UNSET;
            }
            readLittleInt(in);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                return TIME_UNSET;
            }
            long byteRate = 0;
            while (true) {
                in.readFully(id);
                long size = readLittleInt(in) & 0xffffffffL;
                String chunk = new String(id, "US-ASCII");
                if ("data".equals(chunk)) {
                    return byteRate > 0 ? size * 1000 / byteRate : TIME_UNSET;
                }
                if ("fmt ".equals(chunk)) {
                    in.readFully(new byte[8]);  // format, channels, sample rate
                    byteRate = readLittleInt(in) & 0xffffffffL;
                    size -= 12;
                }
                skipFully(in, size + (size & 1));
            }
        }
    }

    private static int readLittleInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new IOException("unexpected end of WAVE file");
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }

    private boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    /** Fixes the position at the given value as of now. */
    private void rebase(long position) {
        basePosition = position;
        baseTime = SystemClock.uptimeMillis();
    }

    /** Arms the timer that ends playback when the position reaches the duration. */
    private void scheduleEnd() {
        mainHandler.removeCallbacks(endCheck);
        // With an unknown length no end timer is set, so media other than WAVE stay READY and
        // never reach STATE_ENDED, unlike ExoPlayer, which ends any finite stream.
        if (isPlaying() && duration != TIME_UNSET) {
            mainHandler.postDelayed(endCheck, Math.max(0, (long) Math.ceil((duration - basePosition) / speed)));
        }
    }

    private void checkEnded() {
        if (isPlaying() && getCurrentPosition() >= duration) {
            rebase(duration);
            setState(STATE_ENDED);
        } else {
            scheduleEnd();
        }
    }

    private void setState(int newState) {
        state = newState;
        scheduleEnd();
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        final boolean ready = playWhenReady;
        final int current = state;
        mainHandler.post(() -> {
            for (Player.EventListener l : listeners) {
                l.onPlayerStateChanged(ready, current);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        rebase(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (duration != TIME_UNSET) {
            position = Math.min(position, duration);
        }
        rebase(position);
        if (state == STATE_ENDED && position < duration) {
            // Goes straight to READY, while ExoPlayer passes through BUFFERING after a seek.
            setState(STATE_READY);
        } else {
            scheduleEnd();
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        rebase(getCurrentPosition());
        speed = playbackParameters.speed;
        scheduleEnd();
        mainHandler.post(() -> {
            for (Player.EventListener l : listeners) {
                l.onPlaybackParametersChanged(playbackParameters);
            }
        });
    }

    @Override
    public void stop(boolean reset) {
        generation++;
        rebase(reset ? 0 : getCurrentPosition());
        if (reset) {
            duration = TIME_UNSET;
        }
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        stop(false);
        listeners.clear();
        mainHandler.removeCallbacks(endCheck);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition;
        if (isPlaying()) {
            position += (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        }
        return duration == TIME_UNSET ? position : Math.min(position, duration);
    }

    /** The whole media counts as buffered once it is ready. */
    @Override
    public int getBufferedPercentage() {
        return state == STATE_READY || state == STATE_ENDED ? 100 : 0;
    }

    /**
     * Only stores the value and nothing is heard, unlike SimpleExoPlayer, which applies it to its
     * audio output.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
