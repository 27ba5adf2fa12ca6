package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * An exhibition area of scenic_detail ("areas" in GET scenic/{id}). No member is read in this app, so the server may send an empty list.
 */
public class AreaBean implements Serializable {
}
