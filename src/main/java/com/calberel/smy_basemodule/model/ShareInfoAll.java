/*
 * Groups one ShareInfoBean for each of four targets: qq, weibo, wechat and wechat_moments. Each
 * has a plain getter and setter. Any of them stays null until set, so callers must check the entry
 * for their chosen target before reading it.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;

public class ShareInfoAll implements Serializable{

    private ShareInfoBean qq;
    private ShareInfoBean weibo;
    private ShareInfoBean wechat;
    private ShareInfoBean wechat_moments;

    public ShareInfoBean getQq() {
        return qq;
    }

    public void setQq(ShareInfoBean qq) {
        this.qq = qq;
    }

    public ShareInfoBean getWeibo() {
        return weibo;
    }

    public void setWeibo(ShareInfoBean weibo) {
        this.weibo = weibo;
    }

    public ShareInfoBean getWechat() {
        return wechat;
    }

    public void setWechat(ShareInfoBean wechat) {
        this.wechat = wechat;
    }

    public ShareInfoBean getWechat_moments() {
        return wechat_moments;
    }

    public void setWechat_moments(ShareInfoBean wechat_moments) {
        this.wechat_moments = wechat_moments;
    }

}
