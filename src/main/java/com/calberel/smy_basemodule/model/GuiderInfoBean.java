package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * Guider info in GuiderBean ("guider_info"). No member is read in this app, so the server may leave it out.
 */
public class GuiderInfoBean implements Serializable {
}
