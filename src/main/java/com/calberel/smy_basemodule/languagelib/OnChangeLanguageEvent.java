/*
 * Carries a language code, as in LanguageType, as an event value.
 */
package com.calberel.smy_basemodule.languagelib;

public class OnChangeLanguageEvent {

    public int languageType;

    /**
     * 构造方法
     */
    public OnChangeLanguageEvent(int type) {
        this.languageType = type;
    }
}
