package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * Product info of a scenic area or guider ("product_info" in GET scenic/{id}): {"pay_status"};
 * 1 means paid, and DataHandle then decrypts the spots' audio URLs.
 */
public class GoodInfo implements Serializable {

    /**
     * Stays 0 when the key is missing, which reads as not paid.
     */
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
