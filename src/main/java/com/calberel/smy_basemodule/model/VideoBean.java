package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * The intro video of a scenic area ("vods" in GET scenic/{id}): {"name","vod_url","pic_url"}.
 */
public class VideoBean implements Serializable {

    private String name;
    /**
     * Field names are the JSON keys vod_url and pic_url; renaming a field stops it being filled.
     */
    private String vod_url;
    private String pic_url;

    public String getName() {
        return name;
    }

    public String getVod_url() {
        return vod_url;
    }

    public String getPic_url() {
        return pic_url;
    }
}
