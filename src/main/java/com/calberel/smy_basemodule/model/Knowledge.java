/*
 * Parcelable knowledge item: name, picture, description, numeric id, scenic name and id, category
 * name, and a nested Audio_info holding url, time and time_str strings. Knowledge writes
 * audio_info as a nested parcelable between scenic_id and cate_name, and its Parcel constructor
 * reads the fields back in that same order. Each of the two classes has its own CREATOR used when
 * unparcelling.
 */
package com.calberel.smy_basemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

public class Knowledge extends BaseEntity {

    private String name;
    private String pic;
    private String desc;
    /**
     * Numeric ids default to 0, unlike the string fields, which default to null.
     */
    private int id;
    private String scenic_name;
    private int scenic_id;
    private String cate_name;

    private Audio_info audio_info;

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }
    public void setPic(String pic){
        this.pic = pic;
    }
    public String getPic(){
        return this.pic;
    }
    public void setDesc(String desc){
        this.desc = desc;
    }
    public String getDesc(){
        return this.desc;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Static nested Parcelable with its own CREATOR. Knowledge's readParcelable needs that CREATOR
     * to rebuild the nested object.
     */
    public static class Audio_info extends BaseEntity{
        private String url;
        private String time;
        private String time_str;

        public void setUrl(String url){
            this.url = url;
        }
        public String getUrl(){
            return this.url;
        }
        public void setTime(String time){
            this.time = time;
        }
        public String getTime(){
            return this.time;
        }
        public void setTime_str(String time_str){
            this.time_str = time_str;
        }
        public String getTime_str(){
            return this.time_str;
        }

        /**
         * Writes url, time, time_str in that order. The Parcel constructor below reads them back
         * in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.time);
            dest.writeString(this.time_str);
        }

        public Audio_info() {
        }

        protected Audio_info(Parcel in) {
            this.url = in.readString();
            this.time = in.readString();
            this.time_str = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Audio_info> CREATOR = new Parcelable.Creator<Audio_info>() {
            @Override
            public Audio_info createFromParcel(Parcel source) {
                return new Audio_info(source);
            }

            @Override
            public Audio_info[] newArray(int size) {
                return new Audio_info[size];
            }
        };
    }
    public void setAudio_info(Audio_info audio_info) {
        this.audio_info = audio_info;
    }
    public Audio_info getAudio_info() {
        return audio_info;
    }

    public String getScenic_name() {
        return scenic_name;
    }
    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }
    public int getScenic_id() {
        return scenic_id;
    }
    public void setScenic_id(int scenic_id) {
        this.scenic_id = scenic_id;
    }

    public String getCate_name() {
        return cate_name;
    }
    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * Order is name, pic, desc, id, scenic_name, scenic_id, audio_info, cate_name. cate_name comes
     * last even though it is declared earlier, and the Parcel constructor must follow this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.desc);
        dest.writeInt(this.id);
        dest.writeString(this.scenic_name);
        dest.writeInt(this.scenic_id);
        // writeParcelable stores the object's class name before its contents. A null audio_info is
        // written as null and read back as null.
        dest.writeParcelable(this.audio_info, flags);
        dest.writeString(this.cate_name);
    }

    public Knowledge() {
    }

    protected Knowledge(Parcel in) {
        this.name = in.readString();
        this.pic = in.readString();
        this.desc = in.readString();
        this.id = in.readInt();
        this.scenic_name = in.readString();
        this.scenic_id = in.readInt();
        // Passing Audio_info's class loader lets the stored class name be resolved when the nested
        // object is rebuilt.
        this.audio_info = in.readParcelable(Audio_info.class.getClassLoader());
        this.cate_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Knowledge> CREATOR = new Parcelable.Creator<Knowledge>() {
        @Override
        public Knowledge createFromParcel(Parcel source) {
            return new Knowledge(source);
        }

        @Override
        public Knowledge[] newArray(int size) {
            return new Knowledge[size];
        }
    };
}
