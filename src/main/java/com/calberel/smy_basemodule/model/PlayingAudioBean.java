package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * One entry of the FM play list that AudioPlayManager builds and AudioService walks through. Not
 * read from JSON; Serializable because PlayingAudioList goes into an Intent extra.
 */
public class PlayingAudioBean implements Serializable {

    /**
     * Every field must be Serializable. A field that is not would make putting PlayingAudioList
     * into an Intent extra fail at runtime.
     */
    private int id;
    private String audioUrl;
    private int parentId;
    private String img_url;

    public PlayingAudioBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
