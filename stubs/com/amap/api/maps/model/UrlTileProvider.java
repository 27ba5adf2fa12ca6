/*
 * Stand-in for com.amap.api.maps.model.UrlTileProvider (AMap 3D map SDK): gives the URL of the map
 * tile at x, y and zoom, or null when there is none.
 */
package com.amap.api.maps.model;

import java.net.URL;

public abstract class UrlTileProvider {
    private final int tileWidth;
    private final int tileHeight;

    public UrlTileProvider(int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
