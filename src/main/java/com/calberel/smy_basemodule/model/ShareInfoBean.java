package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * Share text of one channel in ShareInfoAll (scenic and guider share_info). No member is read in this app, so the server may leave it out.
 */
public class ShareInfoBean implements Serializable {
}
