package com.calberel.smy_basemodule.download.bean;

/**
 * Unzip progress of a scenic package, posted on EventBus by ZipUtil for each entry (current of
 * total) and shown by the map guide. Not read from JSON.
 */
public class UnzipBean {

    private int scenicId;
    /**
     * current and total count zip entries; 3 of 12 means a quarter is unpacked. A reader dividing
     * by total must allow a total of 0.
     */
    private int current;
    private int total;

    public int getScenicId() {
        return scenicId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
