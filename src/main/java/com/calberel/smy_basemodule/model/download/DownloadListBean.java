/*
 * Extends BaseResponseBean with a result list of ScenicZip items from the download.bean package,
 * not the class of the same name here. The list is null until set.
 */
package com.calberel.smy_basemodule.model.download;

import com.calberel.smy_basemodule.base.BaseResponseBean;

import java.util.List;

public class DownloadListBean extends BaseResponseBean {

    private List<com.calberel.smy_basemodule.download.bean.ScenicZip> result;

    public List<com.calberel.smy_basemodule.download.bean.ScenicZip> getResult() {
        return result;
    }

    public void setResult(List<com.calberel.smy_basemodule.download.bean.ScenicZip> result) {
        this.result = result;
    }
}
