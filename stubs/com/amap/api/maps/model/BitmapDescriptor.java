/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK): an icon image, or none
 * when the source could not be read.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
