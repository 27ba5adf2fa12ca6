/*
 * Stand-in for com.amap.api.maps.model.Circle (AMap 3D map SDK): a circle drawn on the map.
 */
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;

    /** Made by AMap.addCircle. */
    public Circle(CircleOptions options) {
        this.options = options;
    }
}
