/*
 * Wraps one ScenicZip from the download.bean package, not the same-named class in this package.
 * The field stays null until setScenicZip is called.
 */
package com.calberel.smy_basemodule.model.download;

public class DeleteFileEvent {
    com.calberel.smy_basemodule.download.bean.ScenicZip scenicZip;

    public DeleteFileEvent() {
    }

    public com.calberel.smy_basemodule.download.bean.ScenicZip getScenicZip() {
        return scenicZip;
    }

    public void setScenicZip(com.calberel.smy_basemodule.download.bean.ScenicZip scenicZip) {
        this.scenicZip = scenicZip;
    }
}
