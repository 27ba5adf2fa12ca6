package com.calberel.smy_basemodule.model;

/**
 * Player state handed from SpotPlayFragment1 to SpotPlayFragment2 in MessageEvent 10014, so the
 * second page's play button shows the same status, cover and progress. Not read from JSON.
 */
public class AudioUpdateBean {

    /**
     * The sender fills every field through the setters. An unset int reads as 0 and imageUrl as
     * null.
     */
    private int playStatus;
    private String imageUrl;
    private int progress;
    private int duration;

    public AudioUpdateBean() {
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
