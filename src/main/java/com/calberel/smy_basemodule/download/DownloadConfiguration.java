package com.calberel.smy_basemodule.download;

/**
 * Thread counts of the download service: how many tasks run at once (max) and how many threads
 * one task may use.
 */
public class DownloadConfiguration {

    /**
     * Both values are 0 until set; nothing here rejects zero or negative counts.
     */
    private int maxThreadNum;
    private int threadNum;

    public int getMaxThreadNum() {
        return maxThreadNum;
    }

    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
