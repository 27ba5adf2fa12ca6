package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * A scenic area in a list: an FM audio's scenic_list items and the destination list item
 * (ScenicListItemBig). JSON {"cover_url"}.
 */
public class ScenicBean implements Serializable {

    /**
     * Null when the key is absent; there is no fallback URL.
     */
    private String cover_url;

    public String getCover_url() {
        return cover_url;
    }
}
