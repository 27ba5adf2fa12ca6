package com.calberel.smy_homepage.dto;

import com.calberel.smy_basemodule.model.dto.DestinationsDTO;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the home "all attractions" list (HomeFragment, AllDestinationsAdapter): item type 0
 * holds one scenic area, type 1 up to two. Built on the device, not read from JSON.
 */
public class AllDestinationsDTO implements MultiItemEntity {

    /**
     * Fixed at construction; it picks the row layout in the adapter.
     */
    private int itemType;
    /**
     * Null until setList; the list passed in is held, not copied.
     */
    private List<DestinationsDTO> list;

    public AllDestinationsDTO(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<DestinationsDTO> getList() {
        return list;
    }

    public void setList(List<DestinationsDTO> list) {
        this.list = list;
    }
}
