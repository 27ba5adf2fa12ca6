package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.List;

/**
 * One tour route of scenic_detail ("route" in GET scenic/{id}): {"nodes":[RouteNode...]}.
 * Serializable because ScenicDetailBean writes it with writeList and is cached in ScenicMMKV.
 */
public class Route implements Serializable {

    /**
     * Null if the key is missing; unlike MarkersBean, there is no empty-list default here.
     */
    private List<RouteNode> nodes;

    public List<RouteNode> getNodes() {
        return nodes;
    }
}
