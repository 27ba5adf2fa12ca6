/*
 * Response wrapper whose result is a list of ScenicZip packages; unlike the other wrappers,
 * getResult returns null when unset.
 */
package com.calberel.smy_basemodule.download.bean;

import com.calberel.smy_basemodule.base.BaseResponseBean;

import java.util.List;

public class DownloadListBean extends BaseResponseBean {

    private List<ScenicZip> result;

    public List<ScenicZip> getResult() {
        return result;
    }

    public void setResult(List<ScenicZip> result) {
        this.result = result;
    }
}
