/*
 * Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK): a move of the camera to a target,
 * with a new zoom or (NaN) the current one.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
