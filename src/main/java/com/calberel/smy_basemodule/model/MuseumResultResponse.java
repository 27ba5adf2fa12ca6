package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * Museum info of scenic_detail ("new_scenic_info" in GET scenic/{id}). No member is read in this app, so the server may leave it out.
 */
public class MuseumResultResponse implements Serializable {
}
