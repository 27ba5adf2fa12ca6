package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * Paging of scenic_list in GET scenic?include=scenic_list (DestinationResponse): {"total_pages"}.
 */
public class Pagination implements Serializable {

    /**
     * Stays 0 when the key is missing.
     */
    private int total_pages;

    public int getTotal_pages() {
        return total_pages;
    }
}
