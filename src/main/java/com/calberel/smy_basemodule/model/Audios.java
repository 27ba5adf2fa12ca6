/*
 * Parcelable wrapper for a single audio URL. writeToParcel writes just that one string, and the
 * Parcel constructor reads it back, so both must keep the same fields in the same order. CREATOR
 * lets Android rebuild single instances and arrays from a Parcel.
 */
package com.calberel.smy_basemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

public class Audios extends BaseEntity {
    private String audio_url;

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.audio_url);
    }

    public Audios() {
    }

    protected Audios(Parcel in) {
        this.audio_url = in.readString();
    }

    public static final Parcelable.Creator<Audios> CREATOR = new Parcelable.Creator<Audios>() {
        @Override
        public Audios createFromParcel(Parcel source) {
            return new Audios(source);
        }

        @Override
        public Audios[] newArray(int size) {
            return new Audios[size];
        }
    };
}
