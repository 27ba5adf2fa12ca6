package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * An inside scenic area of scenic_detail ("inside_scenics" in GET scenic/{id}). No member is read in this app, so the server may send an empty list.
 */
public class InsideScenicBean implements Serializable {
}
