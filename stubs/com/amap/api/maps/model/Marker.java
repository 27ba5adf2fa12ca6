/*
 * Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK): a point on the map with its icon,
 * attached object and info-window state. Animations are kept but not played (nothing is rendered).
 */
package com.amap.api.maps.model;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Marker {
    private final AMap map;
    private final String title;
    private LatLng position;
    private List<BitmapDescriptor> icons;
    private float zIndex;
    private float rotateAngle;
    private boolean visible = true;
    private Object object;
    private Animation animation;
    private View infoWindow;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.title = options.title;
        this.position = options.position;
        this.icons = Collections.singletonList(options.icon);
        this.zIndex = options.zIndex;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        icons = Collections.singletonList(icon);
    }

    /** Several icons are shown in turn, one per period. */
    public void setIcons(ArrayList<BitmapDescriptor> icons) {
        this.icons = new ArrayList<>(icons);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Degrees counter-clockwise. */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        return animation != null;
    }

    /** Shows the view the map's InfoWindowAdapter makes for this marker. */
    public void showInfoWindow() {
        hideInfoWindow();
        infoWindow = map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (infoWindow != null && infoWindow.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        }
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void remove() {
        hideInfoWindow();
        map.removeMarker(this);
    }
}
