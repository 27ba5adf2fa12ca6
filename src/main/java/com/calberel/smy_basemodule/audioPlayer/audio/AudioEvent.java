package com.calberel.smy_basemodule.audioPlayer.audio;

import com.calberel.smy_basemodule.audioPlayer.ExplainAudioBean;

/**
 * Player state posted on EventBus by AudioService.sendMsg, with the audio it is about. The codes
 * start at 1, so the 0 that an unset status field holds matches none of them.
 */
public class AudioEvent {

    public static final int PLAY_LOADING = 1;
    public static final int PLAY_PLAYING = 2;
    public static final int PLAY_PAUSE = 3;
    public static final int PLAY_END = 4;
    public static final int PLAY_ERROR = 5;

    /**
     * Stays 0 until setCode is called, and 0 matches no PLAY_ constant.
     */
    private int code;
    /**
     * Stays null until set. Nothing here checks it.
     */
    private ExplainAudioBean explainAudioBean;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ExplainAudioBean getExplainAudioBean() {
        return explainAudioBean;
    }

    public void setExplainAudioBean(ExplainAudioBean explainAudioBean) {
        this.explainAudioBean = explainAudioBean;
    }
}
