package com.calberel.smy_basemodule.model;

/**
 * A converted coordinate pair, returned by PositionUtil.gps84_To_Gcj02 and read by DataHandle. Not
 * read from JSON.
 */
public class Gps {

    /**
     * Only the constructor sets these. Note that the argument order is lat, then lng.
     */
    private double lat;
    private double lng;

    public Gps(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
