package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * One picture of a scenic area or broadcast point ("pics" in GET scenic/{id}): {"name","pic_url",
 * "img_url"}. pic_res is a local drawable id that never comes from JSON. Serializable because
 * PhotoFragment and PhotoDetailActivity pass it as a Serializable extra.
 */
public class PicBean implements Serializable {

    private String name;
    private String pic_url;
    private String img_url;
    /**
     * pic_res has no setter and stays 0, which Android treats as no resource (Resources.ID_NULL).
     */
    private int pic_res;

    public PicBean() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getPic_res() {
        return pic_res;
    }
}
