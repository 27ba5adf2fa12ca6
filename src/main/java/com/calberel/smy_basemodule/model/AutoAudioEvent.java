/*
 * Event object carrying one on/off flag for automatic audio, which is true unless it is set
 * otherwise.
 */
package com.calberel.smy_basemodule.model;

public class AutoAudioEvent {
    private   boolean openAuto = true;

    public boolean isOpenAuto() {
        return openAuto;
    }

    public void setOpenAuto(boolean openAuto) {
        this.openAuto = openAuto;
    }
}
