/*
 * Serializable, cloneable record for a museum entry. It holds ids and names, parent name, id,
 * picture and flags, several availability flags kept as strings, a data URL and sizes, a version,
 * and download progress and status. ar_list nests further MuseumBean entries. clone comes from
 * Object.clone, so a copy shares ar_list and every other referenced object with its original.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MuseumBean implements Serializable, Cloneable {
    private String parentName;
    /**
     * state starts at 1 and status starts at 7, while other ints start at 0. The two are separate
     * fields with separate accessors.
     */
    int state = 1;


    private String markerPath;
    private String parentId;
    private String parentImg;

    /**
     * Returns the public field is_museum_online_parent declared further down, which can also be
     * written directly.
     */
    public String getIs_museum_online_parent() {
        return is_museum_online_parent;
    }

    public void setIs_museum_online_parent(String is_museum_online_parent) {
        this.is_museum_online_parent = is_museum_online_parent;
    }

    public String getIs_ocr_code_available_parent() {
        return is_ocr_code_available_parent;
    }

    public void setIs_ocr_code_available_parent(String is_ocr_code_available_parent) {
        this.is_ocr_code_available_parent = is_ocr_code_available_parent;
    }

    /*
    ocr
     */
    String is_ocr_code_available_parent;

    public String getIs_ocr_available() {
        return is_ocr_available;
    }

    public void setIs_ocr_available(String is_ocr_available) {
        this.is_ocr_available = is_ocr_available;
    }

    /*
    ocr
     */
    String is_ocr_available;

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentImg() {
        return parentImg;
    }

    public void setParentImg(String parentImg) {
        this.parentImg = parentImg;
    }

    /**
     * Public, like is_museum_online, so it can be changed without its setter; the remaining fields
     * here are package-private.
     */
    public String is_museum_online_parent;
    String id;
    String name;
    String kudan_data_url;
    String intro_pic_id;
    /**
     * position and index are separate ints, each 0 until set.
     */
    int position;
    int index;
    String is_ai_available;
    String is_ocr_code_available;
    String is_kudan_available;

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

    public String getKudan_data_url() {
        return kudan_data_url;
    }

    public void setKudan_data_url(String kudan_data_url) {
        this.kudan_data_url = kudan_data_url;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public String getIs_ai_available() {
        return is_ai_available;
    }

    public void setIs_ai_available(String is_ai_available) {
        this.is_ai_available = is_ai_available;
    }

    public String getIs_ocr_code_available() {
        return is_ocr_code_available;
    }

    public void setIs_ocr_code_available(String is_ocr_code_available) {
        this.is_ocr_code_available = is_ocr_code_available;
    }

    public String getIs_kudan_available() {
        return is_kudan_available;
    }

    public void setIs_kudan_available(String is_kudan_available) {
        this.is_kudan_available = is_kudan_available;
    }

    public String getKudan_data_size() {
        return kudan_data_size;
    }

    public void setKudan_data_size(String kudan_data_size) {
        this.kudan_data_size = kudan_data_size;
    }

    public String getKudan_data_size_numeric() {
        return kudan_data_size_numeric;
    }

    public void setKudan_data_size_numeric(String kudan_data_size_numeric) {
        this.kudan_data_size_numeric = kudan_data_size_numeric;
    }

    /**
     * 视觉识别 和 图像识别定位的数据包大小
     */
    String kudan_data_size;
    /**
     * Both size values are strings; nothing here parses or checks that the numeric one holds a
     * number.
     */
    String kudan_data_size_numeric;

    /**
     * 文物的版本号
     */
    private int versionId;
    public String is_museum_online;

    public ArrayList<MuseumBean> getAr_list() {
        return ar_list;
    }

    public void setAr_list(ArrayList<MuseumBean> ar_list) {
        this.ar_list = ar_list;
    }

    /**
     * ArrayList of the same type, which lets entries nest. It is null until setAr_list is called.
     */
    private ArrayList<MuseumBean> ar_list;


    /**
     * 文物数据包的大小
     */
    private long zipSize;
    /**
     * zipSize (long) and progress (float) default to 0 until set.
     */
    private float progress;
    private int status = 7;

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public long getZipSize() {
        return zipSize;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Widens Object.clone to public. It succeeds because the class implements Cloneable; without
     * that, CloneNotSupportedException would be thrown. The copy is shallow, so adding to the
     * clone's ar_list also changes the original's list. Callers cast the returned Object back to
     * MuseumBean.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
