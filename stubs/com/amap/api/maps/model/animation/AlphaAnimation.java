/*
 * Stand-in for com.amap.api.maps.model.animation.AlphaAnimation (AMap 3D map SDK): fades a marker.
 */
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
