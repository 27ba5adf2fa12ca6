package com.calberel.smy_comlibrary.model;

/**
 * The signed-in account that SharedPreference.setUserInfo/getUserInfo keep field by field in the
 * userGuide preferences. Not read from JSON.
 */
public class AccountInfoBean {

    /**
     * Only uid is private with accessors; the other fields are public and set directly.
     */
    private String uid;
    public String overageMoney;
    public String account;
    public String mark;
    public String registerTime;
    public String nickName;
    public String thirdImg;
    public String gender;
    public String telephone;
    public String login_token;
    public String access_token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
