package com.calberel.smy_basemodule.model.download;

/**
 * Download state posted on EventBus by EventMsg and SmdownloadService, read by the download list
 * (smy_user) and the audio guide tab (smy_homepage). status: 2 progress, 3 paused, 4 canceled,
 * 5 completed, 11 deleted, 14 stopped on mobile data, 20 file deleted; on failure status and
 * errorCode both carry the error code. Not read from JSON.
 */
public class DownloadEvent {

    private String scenicName;
    private int id;
    private String url;
    private int pid;
    private int cid;
    private int fileId;
    private String fileType;
    private long loadedFileLenght;
    private float progress;
    /**
     * Readers in other modules switch on these numeric codes, so a value must keep the same
     * meaning everywhere.
     */
    private int status;
    private String errorCode;
    private String errorMsg;

    /**
     * Fields that are not set keep their defaults, 0 or null, so readers must allow for either.
     */
    public DownloadEvent() {
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setLoadedFileLenght(long loadedFileLenght) {
        this.loadedFileLenght = loadedFileLenght;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * This is text, while status holds the same failure code as an int.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
