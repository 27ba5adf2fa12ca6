/*
 * Plain holder for one share request. Every field starts null and is set only through its own
 * setter, so any field the link leaves out stays null.
 */
package com.calberel.smy_basemodule.model;

/**
 * Share request parsed by WebActivity from an "authshare://type=..." link of a web page. Not read
 * from JSON.
 */
public class ShareApp {

    private String share_url;
    private String after_open_url;
    private String share_title;
    private String share_content;
    private String logo;
    private String type;

    /**
     * The no-argument constructor lets the parser create an empty request and fill it one field at
     * a time.
     */
    public ShareApp() {
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setAfter_open_url(String after_open_url) {
        this.after_open_url = after_open_url;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
