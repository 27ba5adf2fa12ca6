package com.calberel.smy_homepage.dto;

import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;

import java.io.Serializable;
import java.util.List;

/**
 * A scenic area page of GET scenic/{id}: {"scenic_detail":ScenicDetailBean,
 * "nearby_scenic":{"items":[DestinationsDTO..]}}. Serializable because it is cached in ScenicMMKV
 * under the scenic id.
 */
public class ScenicDetailAllDataDTO implements Serializable {

    /**
     * Both fields stay null unless the response fills them.
     */
    private ScenicDetailBean scenic_detail;
    private Nearby_scenic nearby_scenic;

    public ScenicDetailBean getScenic_detail() {
        return scenic_detail;
    }

    /**
     * The detail can be replaced after parsing; nearby_scenic has no setter.
     */
    public void setScenic_detail(ScenicDetailBean scenic_detail) {
        this.scenic_detail = scenic_detail;
    }

    public Nearby_scenic getNearby_scenic() {
        return nearby_scenic;
    }

    /**
     * Serializable because Java serialization of the outer object writes it too.
     */
    public static class Nearby_scenic implements Serializable {
        private List<DestinationsDTO> items;

        public List<DestinationsDTO> getItems() {
            return items;
        }
    }
}
