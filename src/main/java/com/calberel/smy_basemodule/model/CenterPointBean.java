/*
 * Serializable center point made of a latitude, a longitude and a location radius.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;

public class CenterPointBean implements Serializable {
    private double center_lat;
    private double center_lng;
    private float location_radius;

    public double getCenter_lat() {
        return center_lat;
    }

    public double getCenter_lng() {
        return center_lng;
    }

    public float getLocation_radius() {
        return location_radius;
    }

    public void setCenter_lat(double center_lat) {
        this.center_lat = center_lat;
    }

    public void setCenter_lng(double center_lng) {
        this.center_lng = center_lng;
    }

    @Override
    public String toString() {
        return "CenterPointBean{" +
                "center_lat=" + center_lat +
                ", center_lng=" + center_lng +
                ", location_radius=" + location_radius +
                '}';
    }

    /**
     * Takes an int although the field is a float. For example, 150 is stored as 150.0f, and a
     * double argument needs an explicit cast, which drops any fraction.
     */
    public void setLocation_radius(int location_radius) {
        this.location_radius = location_radius;
    }
}
