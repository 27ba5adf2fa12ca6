/*
 * Base parameter model for HTTP requests: it carries platform, app, device, token and location
 * fields that subclasses inherit, and it fills the token and location values from
 * EncryptionManager and LocationParams when an instance is constructed.
 */
package com.calberel.smy_basemodule.download.bean;

import com.litesuits.http.request.param.HttpParamModel;
import com.calberel.smy_basemodule.model.LocationParams;
import com.calberel.smy_basemodule.presenter.EncryptionManager;

public class BaseRequestBean implements HttpParamModel {

    protected String platformType = "android";
    protected String platformVersion;
    protected String appVersion;
    protected String accessToken;
    protected String access_token;
    private String deviceid;

    public String toParams() {
        return "";
    }

    private String cpl;
    protected String phoneModel;

    /**
     * Reads the token once at construction, so a token that changes later reaches this bean only
     * through setAccessToken, which updates accessToken alone.
     */
    public BaseRequestBean() {
        this.cpl = new LocationParams().toString();
        this.accessToken = EncryptionManager.getAccessToken();
        this.access_token = EncryptionManager.getAccessToken();
    }

    public BaseRequestBean(String platformType, String platformVersion, String appVersion, String token) {
        this.platformType = platformType;
        this.platformVersion = platformVersion;
        this.appVersion = appVersion;
        this.accessToken = EncryptionManager.getAccessToken();
        this.deviceid = EncryptionManager.getIMEI();
        this.cpl = new LocationParams().toString();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
