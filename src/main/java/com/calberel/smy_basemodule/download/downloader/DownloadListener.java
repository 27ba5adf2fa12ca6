package com.calberel.smy_basemodule.download.downloader;

/**
 * Receives progress from Downloader.download, once per polling pass on the thread that called
 * download.
 */
public interface DownloadListener {

    //Responds to current download progress

    void onDownloadSize(int total, int current);

}
