/*
 * Parcelable description of one audio item to play. It holds the display name, intro, icon and
 * audio URLs, and the ids of its broadcast, spot, building, country and parent. It also holds a
 * type code, position and duration, the ids of the previous audio, and an optional Knowledge or
 * ScenicDetailBean. The constructor fills the core fields, and everything else is set through
 * setters. writeToParcel and the Parcel constructor form one pair that writes and reads the same
 * fields in the same order. scenicDetailBean is left out of both, so it is null in any copy
 * rebuilt through CREATOR.
 */
package com.calberel.smy_basemodule.audioPlayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.model.Knowledge;
import com.calberel.smy_basemodule.model.ScenicDetailBean;

public class ExplainAudioBean implements Parcelable {
    /**
     * These are three distinct codes for the type field. The constructor and setType store any int
     * they are given without checking it against them.
     */
    public static int FM_TYPE = 9999;
    public static int SCENIC_TYPE = 8888;
    public static int KNOWLEDGE_TYPE = 7777;
    private String name;
    private String intro;
    private String iconUrl;
    private String audioUrl;
    private int broadcastId;
    private int spotId;
    private int countryId;
    private int parentId;
    private String scenicName;
    private int buildingId;
    private int type;
    private int position;
    private int duration;

    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean autoNext = false;
    // 上一个语音信息
    private int preAudioParentId = 0;
    private int preAudioBuildingId = 0;
    private int preAudioSpotId = 0;
    private int preAudioBroadcastId = 0;

    /**
     * These start as empty strings, so they read as "" rather than null until set. scenic_name is
     * a separate field from scenicName, with its own accessors and its own parcel slot.
     */
    String is_museum_online = "";
    String scenic_name = "";

    boolean fromGuider = false;
    Knowledge knowledge;

    public boolean isFromGuider() {
        return fromGuider;
    }

    public void setFromGuider(boolean fromGuider) {
        this.fromGuider = fromGuider;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public boolean getAutoNext() {
        return autoNext;
    }

    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public int getPreAudioParentId() {
        return preAudioParentId;
    }

    public void setPreAudioParentId(int preAudioParentId) {
        this.preAudioParentId = preAudioParentId;
    }

    public int getPreAudioBroadcastId() {
        return preAudioBroadcastId;
    }

    public void setPreAudioBroadcastId(int preAudioBroadcastId) {
        this.preAudioBroadcastId = preAudioBroadcastId;
    }

    public int getPreAudioBuildingId() {
        return preAudioBuildingId;
    }

    public void setPreAudioBuildingId(int preAudioBuildingId) {
        this.preAudioBuildingId = preAudioBuildingId;
    }

    public int getPreAudioSpotId() {
        return preAudioSpotId;
    }

    public void setPreAudioSpotId(int preAudioSpotId) {
        this.preAudioSpotId = preAudioSpotId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    public int getDuration() {
        // A zero duration reads as 1, so an unset bean never reports zero: 0 gives 1 and 240 gives
        // 240. Negative values pass through unchanged.
        return duration == 0 ? 1 : duration;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * @param name       name
     * @param intro      intro
     * @param audioUrl   音源地址
     * @param broadcastId broadcastId
     * @param type       类型
     */
    public ExplainAudioBean(String name, String intro, String iconUrl, String audioUrl, int broadcastId, int spotId, int buildingId, int type) {
        // countryId, parentId, position, duration, the preAudio ids and the flags keep their
        // defaults (0, false, empty string or null) until their setters run.
        this.name = name;
        this.intro = intro;
        this.iconUrl = iconUrl;
        this.audioUrl = audioUrl;
        this.broadcastId = broadcastId;
        this.spotId = spotId;
        this.buildingId = buildingId;
        this.type = type;
    }

    public String getIconUrl() {
        // A null icon URL reads as an empty string. getAudioUrl has no such fallback and may
        // return null.
        return iconUrl == null ? "" : iconUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    public int getSpotId() {
        return spotId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added on one side must
     * be added on the other at the same position, or every later value lands in the wrong field.
     */
    protected ExplainAudioBean(Parcel in) {
        name = in.readString();
        intro = in.readString();
        iconUrl = in.readString();
        audioUrl = in.readString();
        broadcastId = in.readInt();
        spotId = in.readInt();
        countryId = in.readInt();
        parentId = in.readInt();
        scenicName = in.readString();
        buildingId = in.readInt();
        type = in.readInt();
        position = in.readInt();
        duration = in.readInt();

        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        autoNext = in.readByte() != 0;
        preAudioParentId = in.readInt();
        preAudioBuildingId = in.readInt();
        preAudioSpotId = in.readInt();
        preAudioBroadcastId = in.readInt();

        is_museum_online = in.readString();
        scenic_name = in.readString();

        fromGuider = in.readByte() != 0;
        // Knowledge's class loader is passed so that the nested Parcelable can be instantiated. If
        // null was written for knowledge, it comes back as null.
        knowledge = in.readParcelable(Knowledge.class.getClassLoader());
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor, and sizes arrays when a
     * batch is unparceled.
     */
    public static final Creator<ExplainAudioBean> CREATOR = new Creator<ExplainAudioBean>() {
        @Override
        public ExplainAudioBean createFromParcel(Parcel in) {
            return new ExplainAudioBean(in);
        }

        @Override
        public ExplainAudioBean[] newArray(int size) {
            return new ExplainAudioBean[size];
        }
    };

    public Knowledge getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    public ScenicDetailBean getScenicDetailBean() {
        return scenicDetailBean;
    }

    public void setScenicDetailBean(ScenicDetailBean scenicDetailBean) {
        this.scenicDetailBean = scenicDetailBean;
    }

    /**
     * Never written to or read from the parcel, so it is null after a parcel round trip even if it
     * was set.
     */
    ScenicDetailBean scenicDetailBean;
    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(iconUrl);
        dest.writeString(audioUrl);
        dest.writeInt(broadcastId);
        dest.writeInt(spotId);
        dest.writeInt(countryId);
        dest.writeInt(parentId);
        dest.writeString(scenicName);
        dest.writeInt(buildingId);
        dest.writeInt(type);
        dest.writeInt(position);
        dest.writeInt(duration);
        dest.writeByte((byte) (autoNext ? 1 : 0));
        dest.writeInt(preAudioParentId);
        dest.writeInt(preAudioBuildingId);
        dest.writeInt(preAudioSpotId);
        dest.writeInt(preAudioBroadcastId);
        dest.writeString(is_museum_online);
        dest.writeString(scenic_name);
        dest.writeByte((byte) (fromGuider ? 1 : 0));
        // This is the last slot in the parcel, and the flags are passed on to Knowledge's own
        // writing.
        dest.writeParcelable(knowledge, flags);
    }
}
