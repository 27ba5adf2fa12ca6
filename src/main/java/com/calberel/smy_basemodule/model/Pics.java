/*
 * Parcelable pair of a name and a picture URL. writeToParcel writes name then pic_url, and the
 * Parcel constructor reads them back in that order. CREATOR calls that constructor when
 * unparcelling.
 */
package com.calberel.smy_basemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

public class Pics extends BaseEntity {

    private String name;
    private String pic_url;

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }
    public void setPic_url(String pic_url){
        this.pic_url = pic_url;
    }
    public String getPic_url(){
        return this.pic_url;
    }

    /**
     * Swapping these two writes without swapping the reads below would exchange name and pic_url
     * on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pic_url);
    }

    /**
     * Leaves both strings null.
     */
    public Pics() {
    }

    protected Pics(Parcel in) {
        this.name = in.readString();
        this.pic_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Pics> CREATOR = new Parcelable.Creator<Pics>() {
        @Override
        public Pics createFromParcel(Parcel source) {
            return new Pics(source);
        }

        @Override
        public Pics[] newArray(int size) {
            return new Pics[size];
        }
    };
}
