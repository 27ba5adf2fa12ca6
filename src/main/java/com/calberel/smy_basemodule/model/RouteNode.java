package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * One point of a Route: {"lat","lng"}, both as strings (DataHandle parses and rewrites them).
 */
public class RouteNode implements Serializable {

    /**
     * These are strings, not doubles: parse them before any arithmetic, and store rewritten values
     * back as strings.
     */
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
