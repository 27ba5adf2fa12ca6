/*
 * Serializable holder of an audio id, display name and URL with plain getters and setters, so
 * instances can be written to streams or passed in Intent extras. toString prints the three fields
 * for logs.
 */
package com.calberel.smy_basemodule.audioPlayer.audio;

import java.io.Serializable;

public class BaseAudioBean implements Serializable {

    protected int id;
    protected String audioName;
    protected String url;

    public int getId() {
        return id;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "BaseAudioBean{" +
                "id=" + id +
                ", audioName='" + audioName + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
