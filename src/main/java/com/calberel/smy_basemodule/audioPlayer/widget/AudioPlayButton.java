/*
 * Shows one audio control whose look follows playback events: a rotating picture, a round progress
 * ring, a loading gif and a play/pause icon, all inflated from one layout. The constructors
 * inflate the layout and look up the child views. initPlaying then fixes the button kind and its
 * starting icons. Each later update call stores the status, position, duration and image address
 * and redraws the views for that status. Which icon update changes depends on the kind stored by
 * initPlaying, so that call must come first; the list kind uses its own icon view, while the main
 * and detail kinds share the state icon.
 */
package com.calberel.smy_basemodule.audioPlayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.uiframework.widget.audio.AutoRotateImageView;
import com.calberel.uiframework.widget.audio.GifView;
import com.calberel.uiframework.widget.audio.RoundProgressBar;

public class AudioPlayButton extends RelativeLayout {

    /**
     * Button kinds passed to initPlaying; they pick which icon view update changes and which views
     * initPlaying hides.
     */
    public static final int TYPE_LIST_BTN = 1;
    public static final int TYPE_MAIN_BTN = 2;
    public static final int TYPE_DETAIL_BTN = 3;
    private RoundProgressBar progressBar;
    private AutoRotateImageView audioPic;
    private ImageView iv_list_btn, iv_mb, stateIcon;
    /**
     * Last progress and length passed to update, in the units of the progress ring; the pause
     * branch may replace them with 0 and 1.
     */
    private int position;
    private int duration;
    /**
     * Last AudioEvent status given to update or setPlayStatus; setPlayStatus only stores it and
     * changes no view.
     */
    private int playStatus;
    private int buttonType;
    private String imageUrl;


    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    private GifView mGifView;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Stores all four arguments, then redraws for the status; a status other than loading,
     * playing, pause or end is stored but changes no view.
     */
    public void update(int status, String url, int currentPosition, int duration) {
        this.position = currentPosition;
        this.duration = duration;
        this.imageUrl = url;
        this.playStatus = status;
        if (status == AudioEvent.PLAY_LOADING) { //加载中
            mGifView.setVisibility(VISIBLE);
            stateIcon.setVisibility(GONE);
            audioPic.start();
        } else if (status == AudioEvent.PLAY_PLAYING) { //播放中
            progressBar.setVisibility(VISIBLE);
            stateIcon.setVisibility(VISIBLE);
            progressBar.setProgress(this.position);
            progressBar.setMax(this.duration);
            mGifView.setVisibility(GONE);
            if (buttonType == TYPE_DETAIL_BTN) {
                stateIcon.setImageResource(R.mipmap.play_current_audio_stop);
                audioPic.start();
            } else if (buttonType == TYPE_MAIN_BTN) {
                stateIcon.setImageResource(R.mipmap.play_current_audio_stop);
                audioPic.start();
            } else if (buttonType == TYPE_LIST_BTN) {
                iv_list_btn.setImageResource(R.mipmap.pause_btn);
            }
        } else if (status == AudioEvent.PLAY_PAUSE) { //暂停
            // Near the end the ring is cleared: with duration 60000, a pause at 59000 is past
            // 58500, so the ring shows 0 of 1, while a pause at 30000 shows half the ring.
            if (currentPosition > duration - 1500) {
                this.position = 0;
                this.duration = 1;
            }
            progressBar.setProgress(this.position);
            progressBar.setMax(this.duration);
            progressBar.setProgress(this.position);
            progressBar.setMax(this.duration);
            progressBar.setVisibility(VISIBLE);
            audioPic.stop();
            stateIcon.setVisibility(VISIBLE);
            mGifView.setVisibility(GONE);
            if (buttonType == TYPE_DETAIL_BTN) {
                stateIcon.setImageResource(R.mipmap.play_current_audio);
            } else if (buttonType == TYPE_MAIN_BTN) {
                stateIcon.setImageResource(R.mipmap.play_current_audio);
            } else if (buttonType == TYPE_LIST_BTN) {
                iv_list_btn.setImageResource(R.mipmap.start_btn);
            }
        } else if (status == AudioEvent.PLAY_END) { //播放完成
            progressBar.setProgress(0);//为了恢复播放图标
            progressBar.setMax(1);
            audioPic.stop();
            if (buttonType == TYPE_DETAIL_BTN) {
                stateIcon.setImageResource(R.mipmap.play_current_audio);
            } else if (buttonType == TYPE_MAIN_BTN) {
                stateIcon.setImageResource(R.mipmap.play_current_audio);
            } else if (buttonType == TYPE_LIST_BTN) {
                iv_list_btn.setImageResource(R.mipmap.start_btn);
            }
        }
    }

    public AudioPlayButton(Context context) {
        super(context);
        initView(context);
    }

    public AudioPlayButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the shared layout into this view and keeps the child views that update and
     * initPlaying drive; the gif gets its loading animation here, once.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_audio_manager, this, true);
        mGifView = findViewById(R.id.gif_dling);
        mGifView.setMovieResource(R.mipmap.loading);
        audioPic = findViewById(R.id.iv_audio_pic);
        stateIcon = findViewById(R.id.iv_start_btn);
        iv_list_btn = findViewById(R.id.iv_list_btn);
        iv_mb = findViewById(R.id.iv_mb);
        progressBar = findViewById(R.id.round_progress_bar);
    }

    /**
     * The cases are TYPE_LIST_BTN, TYPE_MAIN_BTN and TYPE_DETAIL_BTN. Any other value only hides
     * the gif, and later updates then change no icon. The url argument is not stored here.
     */
    public void initPlaying(int buttonType, String url) {
        this.buttonType = buttonType;
        mGifView.setVisibility(INVISIBLE);
        switch (buttonType) {
            case TYPE_LIST_BTN:
                progressBar.setMax(1);
                progressBar.setProgress(0);
                iv_list_btn.setImageResource(R.mipmap.start_btn);
                stateIcon.setVisibility(GONE);
                iv_mb.setVisibility(GONE);
                break;
            case TYPE_MAIN_BTN:
                iv_list_btn.setVisibility(GONE);
                progressBar.setMax(1);
                progressBar.setProgress(0);
                stateIcon.setImageResource(R.mipmap.play_current_audio);

                break;
            case TYPE_DETAIL_BTN:
                progressBar.setMax(1);
                progressBar.setProgress(0);
                stateIcon.setImageResource(R.mipmap.play_current_audio);
                break;
        }
    }

}
