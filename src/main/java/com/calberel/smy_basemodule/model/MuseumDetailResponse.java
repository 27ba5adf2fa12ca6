/*
 * Response whose result is a ScenicDetailBean. It starts as a new empty bean, so getResult returns
 * non-null until setResult(null) is called.
 */
package com.calberel.smy_basemodule.model;

public class MuseumDetailResponse extends BaseResponse {
    private ScenicDetailBean result = new ScenicDetailBean();

    public ScenicDetailBean getResult() {
        return result;
    }

    public void setResult(ScenicDetailBean result) {
        this.result = result;
    }
}
