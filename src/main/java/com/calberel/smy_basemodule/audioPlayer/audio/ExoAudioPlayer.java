/*
 * Wraps one ExoPlayer instance for audio playback and keeps the metadata of the current track next
 * to it. The constructor builds the player and a data source factory that every loading path then
 * uses. setAudioUrl and setAudioFile load a track paused, playWithCompletionListener loads and
 * starts, and prepare loads the stored url as HLS or progressive and starts it. Playing state is
 * read from the play-when-ready flag, and speed comes from speedArray or a raw float. prepare also
 * installs the player listener that reports track end to listener_outside and re-applies the speed
 * held by AudioService once playback is ready.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;

import java.io.File;

public class ExoAudioPlayer {
    private static final String TAG = "ExoAudioPlayer";
    /**
     * Shared instance, created lazily by getInstance; the public constructor still allows separate
     * players to be built.
     */
    private static ExoAudioPlayer instance;

    private SimpleExoPlayer mediaPlayer;
    /**
     * Speed table indexed by the speedCode of switchSpeed: 0 is 1x, 1 is 1.25x, 2 is 1.75x, 3 is
     * 0.5x and 4 is 0.75x. It is public, static and mutable, so a change here affects every
     * caller.
     */
    public static Float[] speedArray = {1f, 1.25f, 1.75f, 0.5f, 0.75f};

    /**
     * Built once in createPlayer and shared by every media source created in this class, so it
     * must exist before any load call.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Replaced by each prepare call with a handler for the calling thread, then passed to the HLS
     * source.
     */
    private Handler mainHandler;
    /**
     * Holds the source built by the most recent prepare call.
     */
    private MediaSource videoSource;
    private Player.EventListener eventListener;
    // 语音讲解数据
    private ExplainAudioBean explainAudioBean;
    // 状态
    private int status;
    private String name;
    private int scenic_id;
    private int code;
    private String image_url;
    private String url = null;//播放地址
    private int seek = 0;//播放进度
    private int buffer;//已缓存百分比
    private int type;
    private int broadcastId;
    private int spot_id;
    private Context context;

    public ExoAudioPlayer(Context context) {
        this.context = context;
        // createPlayer reads context, so the assignment above must come first.
        createPlayer(); //创建音频播放器
    }

    public static ExoAudioPlayer getInstance(Context context) {
        // Locking on the class object lets concurrent first calls create only one player; the
        // context of the first call is kept and contexts passed on later calls are ignored.
        synchronized (ExoAudioPlayer.class) {
            if (instance == null) {
                instance = new ExoAudioPlayer(context);
            }
            return instance;
        }
    }

    public ExoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Loads a progressive stream from urlString and leaves it paused. Any exception from parsing
     * or preparing is printed and swallowed, so the caller gets no sign of failure.
     */
    public void setAudioUrl(String urlString) {
        try {
            MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(urlString));
            mediaPlayer.prepare(mediaSource);
            mediaPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioFile(File audioFile) {
        try {
            // Same path as setAudioUrl, but the local file is turned into a file Uri first.
            MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(audioFile));
            mediaPlayer.prepare(mediaSource);
            mediaPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void pause() {
        mediaPlayer.setPlayWhenReady(false);
        status = AudioEvent.PLAY_PAUSE;
    }

    /**
     * start and pause are the only playback methods that update status, to AudioEvent.PLAY_PLAYING
     * or AudioEvent.PLAY_PAUSE; other changes go through setStatus.
     */
    public void start() {
        mediaPlayer.setPlayWhenReady(true);
        status = AudioEvent.PLAY_PLAYING;
    }

    public boolean isPlaying() {
        int p = mediaPlayer.getPlaybackState();
        // Only the play-when-ready flag decides the result, so this returns true while buffering
        // or after the track has ended.
        if (mediaPlayer.getPlayWhenReady()) {
            return true;
        } else {
            return false;
        }

    }

    public void playWithCompletionListener(String path, Player.EventListener listener) {
        // The listener is added on each call and not removed here.
        if (listener != null) {
            mediaPlayer.addListener(listener);
        }
        // Any path starting with "http", which includes "https", is loaded as a url; all others
        // are treated as file paths. A null path throws NullPointerException here.
        if (path.startsWith("http")) {
            setAudioUrl(path);
        } else {
            setAudioFile(new File(path));
        }
        // Both loaders leave the player paused, so this line is what starts playback.
        mediaPlayer.setPlayWhenReady(true);
    }

    /**
     * Toggles only the play-when-ready flag; unlike pause and start it leaves status unchanged.
     */
    public void playOrPause() {
        if (isPlaying()) {
            //如果在播放，就暂停
            mediaPlayer.setPlayWhenReady(false);
        } else {
            mediaPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * speedCode indexes speedArray, so 1 gives 1.25x, and codes outside 0 to 4 throw
     * ArrayIndexOutOfBoundsException. The speed is applied in both branches, and when not playing
     * the player is also held paused.
     */
    public void switchSpeed(int speedCode) {
        if(isPlaying()){
            getMediaPlayer().setPlaybackParameters(new PlaybackParameters(speedArray[speedCode]));
        }else {
            getMediaPlayer().setPlaybackParameters(new PlaybackParameters(speedArray[speedCode]));
            getMediaPlayer().setPlayWhenReady(false);
        }
    }

    /**
     * isReset is handed to the player's own stop; a null player is skipped.
     */
    public void stop(boolean isReset) {
        if (mediaPlayer != null) {
            mediaPlayer.stop(isReset);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Adaptive track selection with a default bandwidth meter feeds the track selector of a
     * SimpleExoPlayer. The data source factory uses a user agent built from the context and
     * "loader", and serves every media source the load methods create.
     */
    private void createPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        mediaPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "loader"));

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ExplainAudioBean getExplainAudioBean() {
        return explainAudioBean;
    }

    public void setExplainAudioBean(ExplainAudioBean explainAudioBean) {
        this.explainAudioBean = explainAudioBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getScenic_id() {
        return scenic_id;
    }

    public void setScenic_id(int scenic_id) {
        this.scenic_id = scenic_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage_url() {
        // Never returns null: an unset image_url comes back as an empty string.
        if (image_url == null) {
            return "";
        }
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public int getBuffer() {
        return buffer;
    }

    public void setBuffer(int buffer) {
        this.buffer = buffer;
    }

    public int getSpot_id() {
        return spot_id;
    }

    public void setSpot_id(int spot_id) {
        this.spot_id = spot_id;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    /**
     * Narrows the player's millisecond position with intValue; an int holds up to about 24.8 days
     * of milliseconds. Returns 0 when there is no player.
     */
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            long time = mediaPlayer.getCurrentPosition();
            return new Long(time).intValue();
        }
        return 0;
    }

    /**
     * Same narrowing as getCurrentPosition, applied to the player's duration.
     */
    public int getDuration() {
        if (mediaPlayer != null) {
            long time = mediaPlayer.getDuration();
            return new Long(time).intValue();
        }
        return 0;
    }

    /**
     * time is in milliseconds and goes to the player unchanged.
     */
    public void seekTo(long time) {
        mediaPlayer.seekTo(time);
    }

    //监听回调
    public interface Listener {
        /**
         * 播放结束
         */
        void onCompletion();

        /**
         * 播放准备完毕
         */
        void onPrepared();

    }
    Listener listener;
    /**
     * Gets onCompletion when the listener installed by prepare sees STATE_ENDED; only onCompletion
     * is called from this class.
     */
    public Listener listener_outside;
    public Listener getListener() {
        return listener_outside;
    }

    public void setListener(Listener listener) {
        this.listener_outside = listener;
    }

    /**
     * Plays the stored url: a url containing ".m3u8" is loaded as HLS and any other url as a
     * progressive stream. A null url throws NullPointerException. The player's listener is added
     * on the first call only, so each track end is reported once however often it is prepared.
     */
    public  void prepare(){
        // new Handler() binds to the calling thread's Looper, so prepare must run on a thread that
        // has one, such as the main thread.
        mainHandler = new Handler();
        if (url.contains(".m3u8")) {
            // The HLS factory gets the handler together with a null event listener.
            MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url), mainHandler, null);
            videoSource = mediaSource;
        } else {
            MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));

            videoSource = mediaSource;
        }
        if (eventListener == null) mediaPlayer.addListener(eventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                String log = "onPlayerStateChanged" + playbackState + "/ready=" + String.valueOf(playWhenReady);
                switch (playbackState) {
                    // When playback becomes ready with play-when-ready set,
                    // AudioService.setPlaySpeed is called with AudioService.CUR_SPEED, for example
                    // after a new track has been prepared.
                    case Player.STATE_READY:   //3
                        if (playWhenReady) {
                            AudioService.setPlaySpeed(AudioService.CUR_SPEED);
                        }
                        break;
                    // Track end goes to listener_outside if one is set; with none set it passes
                    // silently.
                    case Player.STATE_ENDED:   //4
                        if (ExoAudioPlayer.this.listener_outside != null) {
                            ExoAudioPlayer.this.listener_outside.onCompletion();
                        }
                        break;
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                String log = "onPlayerError" + error.toString();

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

            }
        });
        // The source is prepared only after the listener is in place, so the state changes of this
        // load reach it.
        mediaPlayer.prepare(videoSource);
        try {
            mediaPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpeed(float speed) {
        // Pitch stays at 1. The speed is applied only while isPlaying is true, so a call while
        // paused has no effect, and a later ready state re-applies AudioService.CUR_SPEED instead.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1f);
        if(mediaPlayer != null && isPlaying()){
            mediaPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    public int getBufferedPercentage() {
        // Returns 0 if the player call throws.
        try {
            return mediaPlayer.getBufferedPercentage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    public void setVolume(float volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume);
        }
    }

    /**
     * Returns 1, full volume, when there is no player.
     */
    public float getVolume() {
        if (mediaPlayer != null) {
            return mediaPlayer.getVolume();
        }
        return 1;
    }

}
