/*
 * Holds one guided tour as a Serializable bean. It carries id and name, counts and durations kept
 * as strings, intro text and picture id, map type and picture, a panorama URL, spot lists, tags,
 * goods and product info, share info, a parent scenic detail and a broadcast-point list. Every
 * method only reads or writes a field, so nulls pass straight through and nothing is validated.
 * For Java serialization to succeed, each non-null nested object must itself be serializable at
 * run time.
 */
package com.calberel.smy_basemodule.model;

import com.calberel.smy_basemodule.download.bean.ZipInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 导览
 */

public class GuiderBean implements Serializable {

    /**
     * Fields without a modifier are package-private, so any class in this package can read or
     * change them directly, bypassing the setters.
     */
    String id;
    String name;
    String audio_total_time;
    String bpots_cnt;
    String listen_cnt;
    String intro;
    String short_intro;
    /**
     * The official flag is kept as an int, while the similar is_museum_online flag below is a
     * String; compare each with the matching type.
     */
    int is_official;
    String vote_rank;
    private int map_type;
    String map_pic;
    private String qj_url;

    /**
     * Object-valued fields have no default and stay null until a setter assigns them.
     */
    private CenterPointBean center_point;

    /**
     * A null spots list is handed back as-is by getSpots, so callers must check before iterating.
     */
    private List<ScenicSpotsBean> spots;
    GuiderInfoBean guider_info;
    //商品信息
    private Good goods;
    /**
     * Tags start as an empty list, so getTags returns non-null until setTags stores another list,
     * which may be null.
     */
    private List<CateBean> tags = new ArrayList<>();

    String intro_pic_id;

    /**
     * Defaults to false until setUnlock(true) is called.
     */
    private boolean unlock;

    private BroadCastPointBean intro_broadcast_point;
    private List<BroadCastPointBean> broadCastPointBeans;

    /**
     * Returns the has_fav int declared just below, which is 0 until set.
     */
    public int getHas_fav() {
        return has_fav;
    }

    public void setHas_fav(int has_fav) {
        this.has_fav = has_fav;
    }

    int has_fav;

    String recommend_play_time;

    GoodInfo product_info;

    /**
     * Public, so code can replace the share info directly as well as through setShare_info.
     */
    public ShareInfoAll share_info;

    ScenicDetailBean parent_scenic_info;

    /**
     * The class declares no setter for zip_info and never assigns it, so through these methods it
     * stays null.
     */
    public ZipInfoBean getZip_info() {
        return zip_info;
    }


    private ZipInfoBean zip_info;

    public String getQj_url() {
        return qj_url;
    }

    public void setQj_url(String qj_url) {
        this.qj_url = qj_url;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public int getMap_type() {
        return map_type;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    public BroadCastPointBean getIntro_broadcast_point() {
        return intro_broadcast_point;
    }

    public void setIntro_broadcast_point(BroadCastPointBean intro_broadcast_point) {
        this.intro_broadcast_point = intro_broadcast_point;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public CenterPointBean getCenter_point() {
        return center_point;
    }

    public void setCenter_point(CenterPointBean center_point) {
        this.center_point = center_point;
    }

    public Good getGoods() {
        return goods;
    }

    public void setGoods(Good goods) {
        this.goods = goods;
    }

    public ShareInfoAll getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoAll share_info) {
        this.share_info = share_info;
    }

    public List<BroadCastPointBean> getBroadCastPointBeans() {
        return broadCastPointBeans;
    }

    public void setBroadCastPointBeans(List<BroadCastPointBean> broadCastPointBeans) {
        this.broadCastPointBeans = broadCastPointBeans;
    }

    public String getMap_pic() {
        return map_pic;
    }

    public void setMap_pic(String map_pic) {
        this.map_pic = map_pic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public ScenicDetailBean getParent_scenic_info() {
        return parent_scenic_info;
    }

    public void setParent_scenic_info(ScenicDetailBean parent_scenic_info) {
        this.parent_scenic_info = parent_scenic_info;
    }

    private String is_museum_online;

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    /**
     * One field backs two accessor pairs, getTrial_spots/setTrial_spots and
     * getTrial_pois/setTrial_pois. A list set through either pair is seen by both.
     */
    private List<ScenicSpotsBean> trial_spots;

    public List<ScenicSpotsBean> getTrial_spots() {
        return trial_spots;
    }

    public void setTrial_spots(List<ScenicSpotsBean> trial_spots) {
        this.trial_spots = trial_spots;
    }

    public List<ScenicSpotsBean> getSpots() {
        return spots;
    }

    public void setSpots(List<ScenicSpotsBean> spots) {
        this.spots = spots;
    }

    public List<CateBean> getTags() {
        return tags;
    }

    public void setTags(List<CateBean> tags) {
        this.tags = tags;
    }

    public String getVote_rank() {
        return vote_rank;
    }

    public void setVote_rank(String vote_rank) {
        this.vote_rank = vote_rank;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }


    public GuiderInfoBean getGuider_info() {
        return guider_info;
    }

    public void setGuider_info(GuiderInfoBean guider_info) {
        this.guider_info = guider_info;
    }

    /**
     * Returns the same trial_spots field as getTrial_spots.
     */
    public List<ScenicSpotsBean> getTrial_pois() {
        return trial_spots;
    }

    /**
     * Writes the same field as setTrial_spots and replaces whatever list was there.
     */
    public void setTrial_pois(List<ScenicSpotsBean> trial_spots) {
        this.trial_spots = trial_spots;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBpots_cnt() {
        return bpots_cnt;
    }

    public void setBpots_cnt(String bpots_cnt) {
        this.bpots_cnt = bpots_cnt;
    }

    public String getListen_cnt() {
        return listen_cnt;
    }

    public void setListen_cnt(String listen_cnt) {
        this.listen_cnt = listen_cnt;
    }

    public String getAudio_total_time() {
        return audio_total_time;
    }

    public void setAudio_total_time(String audio_total_time) {
        this.audio_total_time = audio_total_time;
    }

    public GoodInfo getProduct_info() {
        return product_info;
    }

    public void setProduct_info(GoodInfo product_info) {
        this.product_info = product_info;
    }

    public String getRecommend_play_time() {
        return recommend_play_time;
    }

    public void setRecommend_play_time(String recommend_play_time) {
        this.recommend_play_time = recommend_play_time;
    }
}
