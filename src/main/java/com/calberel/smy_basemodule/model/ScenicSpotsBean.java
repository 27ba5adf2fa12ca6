/*
 * Describes one spot in a scenic area: identity and display text, coordinates, list position,
 * audio count, a floor list and a broadcast-point list. It also carries flags for listening
 * rights, must-listen, check and listen state, and museum origin. The two list getters create and
 * keep an empty ArrayList when their field is null, and the two list setters ignore null. As a
 * result, these lists never come back null from their getters. can_listen starts at -1, and
 * isLocked and from_museum start at false.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScenicSpotsBean implements Serializable {
    private int id;
    private String name;
    private String intro;
    private String thumbnail_id;
    private String pic_id;
    private String sequence;
    private String pid;
    private String type;
    private String pics;
    /**
     * lng and lat default to 0.0 when unset, so a missing position reads the same as the point
     * 0,0.
     */
    private double lng;
    private double lat;
    private String icon_url;
    private int index;//在列表中的顺序
    private int total_audio_count;//音频数量
    private List<FloorBean> inside_scenic;//楼层数据
    private int inside_type;//1 无楼层 2 有楼层
    private List<BroadCastPointBean> broadcast_points;//播放点列表（二维列表[]）

    /**
     * The field starts at -1 rather than the int default 0, so code that tests for 0 or 1 sees
     * neither until setCan_listen is called.
     */
    private int can_listen = -1;
    private boolean isLocked = false;//用于标记用户是否拥有播放景点的权限,如果是没购买的情况下
    /**
     * Left at the int default 0 unless setMust_listen is called.
     */
    private int must_listen;//是否必听点 1为是 0为否

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isListion() {
        return isListion;
    }

    public void setListion(boolean listion) {
        isListion = listion;
    }

    /**
     * isCheck, isListion and from_museum have package access, so other classes in this package can
     * change them without going through the setters.
     */
    boolean isCheck;
    boolean isListion;
    boolean from_museum=false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumbnail_id() {
        return thumbnail_id;
    }

    public String getPic_id() {
        return pic_id;
    }

    public String getSequence() {
        return sequence;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getPics() {
        return pics;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public int getTotal_audio_count() {
        return total_audio_count;
    }

    public List<FloorBean> getInside_scenic() {
        // The list is created once and stored, so later calls return the same instance, and items
        // a caller adds to it stay in this bean.
        if(inside_scenic==null){
            inside_scenic=new ArrayList<>();
        }
        return inside_scenic;
    }

    public int getInside_type() {
        return inside_type;
    }

    public void setTotal_audio_count(int total_audio_count) {
        this.total_audio_count = total_audio_count;
    }

    /**
     * Same lazy creation as getInside_scenic: an empty list is created on first call and reused
     * after that.
     */
    public List<BroadCastPointBean> getBroadcast_points() {
        if(broadcast_points==null){
            broadcast_points=new ArrayList<>();
        }
        return broadcast_points;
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

    public void setThumbnail_id(String thumbnail_id) {
        this.thumbnail_id = thumbnail_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setBroadcast_points(List<BroadCastPointBean> broadcast_points) {
        // A null argument keeps the current list instead of clearing it; to empty the list, call
        // clear on the list returned by the getter.
        if(broadcast_points!=null){
            this.broadcast_points = broadcast_points;
        }
    }

    public void setInside_scenic(List<FloorBean> inside_scenic) {
        // Null is ignored here as in setBroadcast_points, so the stored floor list can only be
        // replaced by a non-null list.
        if(inside_scenic!=null){
            this.inside_scenic = inside_scenic;
        }
    }

    public void setInside_type(int inside_type) {
        this.inside_type = inside_type;
    }

    public int getCan_listen() {
        return can_listen;
    }

    public void setCan_listen(int can_listen) {
        this.can_listen = can_listen;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean locked) {
        isLocked = locked;
    }

    public int getMust_listen() {
        return must_listen;
    }

    public void setMust_listen(int must_listen) {
        this.must_listen = must_listen;
    }

    public boolean isFrom_museum() {
        return from_museum;
    }

    public void setFrom_museum(boolean from_museum) {
        this.from_museum = from_museum;
    }
}
