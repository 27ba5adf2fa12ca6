/*
 * Response wrapper whose result holds the list of AreaZip entries, each carrying its own scenic
 * packages.
 */
package com.calberel.smy_basemodule.download.bean;

import com.calberel.smy_basemodule.base.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadScenicBean extends BaseResponseBean {
    private Result result;

    public void setResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        List<AreaZip> area_zips;

        /**
         * Never returns null: an empty list is created and kept on first access, and setArea_zips
         * ignores null.
         */
        public List<AreaZip> getArea_zips() {
            if (area_zips == null) {
                area_zips = new ArrayList<>();
            }
            return area_zips;
        }

        public void setArea_zips(List<AreaZip> area_zips) {
            if (area_zips != null) {
                this.area_zips = area_zips;
            }
        }
    }
}
