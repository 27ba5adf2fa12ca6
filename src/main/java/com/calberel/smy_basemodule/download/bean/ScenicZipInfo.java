/*
 * ORMLite row in table scenicZip that tracks one downloaded file. It records the url, folder, file
 * name and type, and the scenic spot, country and city. It also stores the version, a status int,
 * total and loaded byte counts, progress, error text, a json string, and listenId, parentId, idx
 * and fileId values. Getters return stored values as they are with no defaults, so unset strings
 * read as null and numbers as 0.
 */
package com.calberel.smy_basemodule.download.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "scenicZip")
public class ScenicZipInfo implements Serializable {

    /**
     * ORMLite needs this no-argument constructor to create objects for the rows it reads back.
     */
    public ScenicZipInfo() {
    }

    //必须为表定义一个ID字段
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "url")
    private String url;

    /**
     * A plain int column with no index or uniqueness constraint, so several rows may share one
     * scenic spot.
     */
    @DatabaseField(columnName = "scenicId")
    private int scenicId;

    @DatabaseField(columnName = "scenicName")
    private String scenicName;

    @DatabaseField(columnName = "downloadStatus")
    private int downloadStatus;

    /**
     * Both lengths are longs, so files above the int limit of 2147483647 bytes, about 2 GB, still
     * fit.
     */
    @DatabaseField(columnName = "originalFileLength")
    private long originalFileLength;

    @DatabaseField(columnName = "loadedFileLength")
    private long loadedFileLength;
    @DatabaseField(columnName = "countryId")
    private int countryId;
    @DatabaseField(columnName = "cityId")
    private int cityId;
    @DatabaseField(columnName = "fileName")
    private String fileName;
    @DatabaseField(columnName = "versionId")
    private int versionId;
    /**
     * Stored in its own column and not derived from the two lengths anywhere in this class.
     */
    @DatabaseField(columnName = "progress")
    private float progress;

    /**
     * listenId is a text column, the same type as in FmListenDBean and FmAlbumDBean.
     */
    @DatabaseField(columnName = "listenId")
    private String listenId;
    /**
     * parentId, idx and fileId are ints stored as given; nothing here checks them against other
     * rows.
     */
    @DatabaseField(columnName = "parentId")
    private int parentId;
    @DatabaseField(columnName = "idx")
    private int idx;
    @DatabaseField(columnName = "fileId")
    private int fileId;
    @DatabaseField(columnName = "folder")
    private String folder;
    @DatabaseField(columnName = "fileType")
    private String fileType;
    /**
     * errorMsg stays null until setErrorMsg is called, and this class never clears it.
     */
    @DatabaseField(columnName = "errorMsg")
    private String errorMsg;
    /**
     * A free text column for a JSON string; this class never parses it.
     */
    @DatabaseField(columnName = "json")
    private String json;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * A static constant with no DatabaseField annotation, so ORMLite does not map it to a column;
     * it only holds the suffix text.
     */
    public static final String TEMP_FILE_SUFFIX = ".download";

    public int getId() {
        return id;
    }

    public int getScenicId() {
        return scenicId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public String getUrl() {
        return url;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public long getOriginalFileLength() {
        return originalFileLength;
    }

    public long getLoadedFileLength() {
        return loadedFileLength;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getFileName() {
        return fileName;
    }


    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setOriginalFileLength(long originalFileLength) {
        this.originalFileLength = originalFileLength;
    }

    public void setLoadedFileLength(long loadedFileLength) {
        this.loadedFileLength = loadedFileLength;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getListenId() {
        return listenId;
    }

    public void setListenId(String listenId) {
        this.listenId = listenId;
    }
}
