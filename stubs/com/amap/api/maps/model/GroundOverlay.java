/*
 * Stand-in for com.amap.api.maps.model.GroundOverlay (AMap 3D map SDK): an image laid on the map.
 */
package com.amap.api.maps.model;

public final class GroundOverlay {
    private final GroundOverlayOptions options;
    private boolean visible = true;

    /** Made by AMap.addGroundOverlay. */
    public GroundOverlay(GroundOverlayOptions options) {
        this.options = options;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
