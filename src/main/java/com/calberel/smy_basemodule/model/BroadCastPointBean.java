/*
 * Serializable model of one point: a name, an intro, a radius, coordinates, pictures and a list of
 * AudioBean items, plus flags for lock, must-listen and whether it came from a guider. Fields are
 * declared throughout the class rather than grouped. Several getters guard against null: getNumber
 * returns an empty string, and getPics and getAudios lazily create empty lists. setAudios ignores
 * null, so an existing list is kept.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BroadCastPointBean implements Serializable {

    private int id;
    private String name;
    private String intro;
    private float radius;
    private String icon_url;
    private int scenic_spot_id;
    private int scenic_id;
    private String create_time;
    private String update_time;
    private String version_id;
    private String language;
    private String status;
    private String audio_time;
    private int process = 0;

    private boolean isLock;

    private boolean isMustLis;

    String scenic_name;

    /**
     * May stay null until getPics is first called, which then stores an empty list here.
     */
    private List<PicBean> pics;


    /**
     * Covers the descriptive fields and the picture and audio lists. It leaves out the
     * coordinates, process, lock and must-listen flags, duration, audio_id, number and code.
     */
    @Override
    public String toString() {
        return "BroadCastPointBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", intro='" + intro + '\'' +
                ", radius='" + radius + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", scenic_spot_id='" + scenic_spot_id + '\'' +
                ", scenic_id='" + scenic_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", version_id='" + version_id + '\'' +
                ", language='" + language + '\'' +
                ", status='" + status + '\'' +
                ", audio_time='" + audio_time + '\'' +
                ", pics='" + pics + '\'' +
                ", sort='" + sort + '\'' +
                ", audios=" + audios +
                ", pic_url='" + pic_url + '\'' +
                '}';
    }

    /**
     * Null until setAudios receives a non-null list or getAudios creates an empty one.
     */
    private List<AudioBean> audios;
    private String sort;
    private String pic_url;
    /**
     * Both coordinates read as 0.0 when they were never set.
     */
    private double lat, lng;
    private String number;

    /**
     * audio_id is a String here, unlike the int audio_id in AudioBean.
     */
    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    private String audio_id;
    private int duration;

    /**
     * Starts at -1, so a value that was never set can be told apart from an explicit 0.
     */
    private int can_listen = -1;

    /**
     * Starts as an empty string rather than null, though setIs_museum_online can still store null.
     */
    String   is_museum_online = "";

    boolean fromGuider = false;

    public boolean isFromGuider() {
        return fromGuider;
    }

    public void setFromGuider(boolean fromGuider) {
        this.fromGuider = fromGuider;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    String code;

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public int getCan_listen() {
        return can_listen;
    }

    public void setCan_listen(int can_listen) {
        this.can_listen = can_listen;
    }

    public String getAudio_id() {
        return audio_id;
    }


    public int getDuration() {
        return duration;
    }


    /**
     * Returns an empty string in place of null but does not store it, unlike getPics and
     * getAudios, which keep the list they create.
     */
    public String getNumber() {
        if (number == null) {
            return "";
        }
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public float getRadius() {
        return radius;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getScenic_spot_id() {
        return scenic_spot_id;
    }

    public int getScenic_id() {
        return scenic_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVersion_id() {
        return version_id;
    }

    public String getLanguage() {
        return language;
    }

    public String getStatus() {
        return status;
    }

    public String getAudio_time() {
        return audio_time;
    }

    /**
     * On the first call with no list set, creates and keeps an empty list. Callers can add to the
     * returned list and the additions stay on this object.
     */
    public List<PicBean> getPics() {
        if(pics == null) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    public String getSort() {
        return sort;
    }

    /**
     * Uses the same lazy creation as getPics. The returned list is the stored one, so additions
     * made through it persist.
     */
    public List<AudioBean> getAudios() {
        if(audios == null) {
            audios = new ArrayList<>();
        }
        return audios;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setScenic_spot_id(int scenic_spot_id) {
        this.scenic_spot_id = scenic_spot_id;
    }

    public void setScenic_id(int scenic_id) {
        this.scenic_id = scenic_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * A null argument is ignored rather than clearing the list. Once a list is stored, this setter
     * can replace it but can never reset it to null.
     */
    public void setAudios(List<AudioBean> audios) {
        if(audios == null) {
            return;
        }
        this.audios = audios;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }    
    

    public boolean isMustLis() {
        return isMustLis;
    }

    public void setMustLis(boolean isMustLis) {
        this.isMustLis = isMustLis;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }
    
    
}
