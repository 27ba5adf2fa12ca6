package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * The city of a scenic area ("city" in GET scenic/{id}): {"name"}.
 */
public class SingleCityBean implements Serializable {

    /**
     * Stays null when the JSON has no name.
     */
    private String name;

    public String getName() {
        return name;
    }
}
