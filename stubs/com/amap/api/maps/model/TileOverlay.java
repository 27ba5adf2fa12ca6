/*
 * Stand-in for com.amap.api.maps.model.TileOverlay (AMap 3D map SDK): a layer of map tiles.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private final TileOverlayOptions options;

    /** Made by AMap.addTileOverlay; remove() takes it out of the owner list. */
    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }
}
