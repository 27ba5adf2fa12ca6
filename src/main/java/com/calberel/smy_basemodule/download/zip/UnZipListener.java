/*
 * Callbacks for the start, success and failure of an unzip.
 */
package com.calberel.smy_basemodule.download.zip;

public interface UnZipListener {

    void onStartUnZip();

    void onUnZipSuccess();

    void onUnZipFailed(String msg);
}
