/*
 * Serializable holder of a PlayingAudioBean list. The list starts empty and non-null. It is public
 * and can be replaced directly or through setAudioPlayList, including with null.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayingAudioList implements Serializable {

    public List<PlayingAudioBean> audioPlayList = new ArrayList<>();

    public List<PlayingAudioBean> getAudioPlayList() {
        return audioPlayList;
    }

    public void setAudioPlayList(List<PlayingAudioBean> audioPlayList) {
        this.audioPlayList = audioPlayList;
    }
}
