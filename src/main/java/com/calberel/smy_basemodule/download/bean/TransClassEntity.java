/*
 * Plain holder for a language choice: a country flag int, a language name and a language code, all
 * as public fields.
 */
package com.calberel.smy_basemodule.download.bean;

public class TransClassEntity {

    public int countryFlag;
    public String langName;
    public String langCode;

    public void TransClassEntity(int countryFlag, String langName, String langCode) {
        this.countryFlag = countryFlag;
        this.langName = langName;
        this.langCode = langCode;
    }

    public void TransClassEntity() {
    }
}
