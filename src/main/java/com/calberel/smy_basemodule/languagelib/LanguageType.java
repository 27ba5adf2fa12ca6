/*
 * Integer codes for the stored language choice; 0 means follow the system.
 */
package com.calberel.smy_basemodule.languagelib;

public class LanguageType {
    public final static int LANGUAGE_FOLLOW_SYSTEM = 0;
    public final static int LANGUAGE_EN = 1;
    public final static int LANGUAGE_ZH = 2;
}
