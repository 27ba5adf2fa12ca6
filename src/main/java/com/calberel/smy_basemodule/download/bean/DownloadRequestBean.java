package com.calberel.smy_basemodule.download.bean;

/**
 * Query of the scenic zip list request (SmdownloadManager, URL_DOWNLOAD_SCENIC + country id): the
 * common BaseRequestBean fields plus country_id and scenic_id.
 */
public class DownloadRequestBean extends BaseRequestBean {

    /**
     * These are ints, so an id that is never set stays 0 rather than being absent.
     */
    private int country_id;
    private int scenic_id;

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setScenic_id(int scenic_id) {
        this.scenic_id = scenic_id;
    }
}
