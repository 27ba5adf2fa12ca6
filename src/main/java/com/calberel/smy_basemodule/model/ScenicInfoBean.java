/*
 * Holds the detail record for one scenic area: two integer ids, a comment count, and string fields
 * for play time, business hours, traffic route, timestamps, tips, road-card pictures, audio, phone
 * and website. Each field is read and written only through its own getter and setter, with no
 * checks or conversions. Any value, including a null string, is stored and returned exactly as
 * given. toString prints every field except tel and website.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * The class implements Serializable but declares no serialVersionUID, so the JVM computes one from
 * the class's shape. Adding, removing or retyping a member changes that value, and objects
 * serialized before the change then fail to read back.
 */
public class ScenicInfoBean implements Serializable{


    /**
     * The int fields read 0 until their setters are called, so an unset id and an explicit 0 look
     * the same to callers.
     */
    private int id;
    private int scenic_id;
    private int comments;
    /**
     * The time fields are kept as raw text with no parsing here, so their format is whatever the
     * setter received.
     */
    private String recommend_play_time;
    private String business_time;
    private String traffic_line;
    private String create_time;
    private String update_time;
    private String tips;
    private String road_card_pic;
    private String audio_time;
    private String road_audio_id;
    private String road_card_map_pic;
    /**
     * tel and website appear neither in the field list in the comment below nor in toString, so
     * neither shows in logged output.
     */
    private String tel;
    private String website;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * id : 0
     * scenic_id : 0
     * comments : 0
     * recommend_play_time : string
     * business_time : string
     * traffic_line : string
     * create_time : string
     * update_time : string
     * tips : string
     * road_card_pic : string
     * audio_time : string
     * road_audio_id : string
     * road_card_map_pic : string
     */

    public int getId() {
        return id;
    }

    public int getScenic_id() {
        return scenic_id;
    }

    public int getComments() {
        return comments;
    }

    public String getRecommend_play_time() {
        return recommend_play_time;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getTraffic_line() {
        return traffic_line;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getTips() {
        return tips;
    }

    public String getRoad_card_pic() {
        return road_card_pic;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public String getRoad_audio_id() {
        return road_audio_id;
    }

    public String getRoad_card_map_pic() {
        return road_card_map_pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScenic_id(int scenic_id) {
        this.scenic_id = scenic_id;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setRecommend_play_time(String recommend_play_time) {
        this.recommend_play_time = recommend_play_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public void setTraffic_line(String traffic_line) {
        this.traffic_line = traffic_line;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setRoad_card_pic(String road_card_pic) {
        this.road_card_pic = road_card_pic;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public void setRoad_audio_id(String road_audio_id) {
        this.road_audio_id = road_audio_id;
    }

    public void setRoad_card_map_pic(String road_card_map_pic) {
        this.road_card_map_pic = road_card_map_pic;
    }

    /**
     * The output wraps string fields in single quotes and leaves ints bare; a null string prints
     * as 'null', for example tips='null'.
     */
    @Override
    public String toString() {
        return "ScenicInfoBean{" +
                "id=" + id +
                ", scenic_id=" + scenic_id +
                ", comments=" + comments +
                ", recommend_play_time='" + recommend_play_time + '\'' +
                ", business_time='" + business_time + '\'' +
                ", traffic_line='" + traffic_line + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", tips='" + tips + '\'' +
                ", road_card_pic='" + road_card_pic + '\'' +
                ", audio_time='" + audio_time + '\'' +
                ", road_audio_id='" + road_audio_id + '\'' +
                ", road_card_map_pic='" + road_card_map_pic + '\'' +
                '}';
    }
}
