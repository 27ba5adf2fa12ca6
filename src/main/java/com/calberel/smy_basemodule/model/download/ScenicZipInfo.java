/*
 * Maps one row of the ORMLite table scenicZip, one row per download record. Each row holds scenic,
 * city and country ids, a file type and id, a URL, a file name and folder, original and loaded
 * sizes, progress, status, error text, a listen id and a json string. ORMLite assigns id on
 * insert, and each other field is stored in the column named in its annotation. Getters and
 * setters are plain, with no checks or derived values. TEMP_FILE_SUFFIX is the only static member
 * and is not a column.
 */
package com.calberel.smy_basemodule.model.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite builds rows into objects through a no-argument constructor. This class relies on the
 * implicit one, so adding a constructor with parameters also requires declaring a no-argument one.
 */
@DatabaseTable(tableName = "scenicZip")
public class ScenicZipInfo implements Serializable {

    /**
     * Being static, this constant is never stored as a column.
     */
    public static final String TEMP_FILE_SUFFIX = ".download";

    /**
     * ID号
     */
    @DatabaseField(generatedId = true)
    private int id;

    //用于音频下载
    @DatabaseField(columnName = "listenId")
    private String listenId;

    /**
     * 景区ID
     */
    @DatabaseField(columnName = "scenicId")
    private int scenicId;

    /**
     * Column names are fixed in the annotations, so renaming a Java field keeps its column.
     * Changing a columnName instead breaks the mapping to rows already stored under the old name.
     */
    @DatabaseField(columnName = "idx")
    private int idx;

    /**
     * 父id
     */
    @DatabaseField(columnName = "parentId")
    private int parentId;

    /**
     * 类型 1-pack 2-audio 3-pic 4-introduce
     */
    @DatabaseField(columnName = "fileType")
    private String fileType;

    /**
     * 文件Id及其他id
     */
    @DatabaseField(columnName = "fileId")
    private int fileId;

    /**
     * 下载失败原因
     */
    @DatabaseField(columnName = "errorMsg")
    private String errorMsg;

    /**
     * 下载网络地址
     */
    @DatabaseField(columnName = "url")
    private String url;

    /**
     * 版本号
     */
    @DatabaseField(columnName = "versionId")
    private int versionId;

    /**
     * 景区名称
     */
    @DatabaseField(columnName = "scenicName")
    private String scenicName;

    /**
     * 对应国家Id
     */
    @DatabaseField(columnName = "countryId")
    private int countryId;

    /**
     * 对应城市Id
     */
    @DatabaseField(columnName = "cityId")
    private int cityId;

    /**
     * 该任务的下载状态
     */
    @DatabaseField(columnName = "downloadStatus")
    private int downloadStatus;

    /**
     * 下载的文件名称(如果是多分(m3u8)文件,此处表示上级目录名称)
     */
    @DatabaseField(columnName = "fileName")
    private String fileName;

    /**
     * 文件所在的文件夹
     */
    @DatabaseField(columnName = "folder")
    private String folder;

    /**
     * 该任务原始文件的大小
     */
    @DatabaseField(columnName = "originalFileLength")
    private long originalFileLength;
    /**
     * 该任务已经下载文件的大小
     */
    @DatabaseField(columnName = "loadedFileLength")
    private long loadedFileLength;

    /**
     * Stored as a plain text column; nothing in this class parses or checks the string.
     */
    @DatabaseField(columnName = "json")
    private String json;

    /**
     * Progress is a float column kept separately from the two length columns; nothing here
     * computes it from them.
     */
    @DatabaseField(columnName = "progress")
    private float progress;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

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

    /**
     * fileType is a String, so comparisons with the type codes listed on the field must use string
     * values such as "2", not ints.
     */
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
     * Before a row is created, id holds the int default 0; ORMLite writes the generated value into
     * this field on create.
     */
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

    /**
     * Nothing here keeps the loaded length at or below this value or ties either length to
     * progress; all three are set independently.
     */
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

    /**
     * ORMLite updates and deletes locate rows by this id, so changing it on a stored object makes
     * those calls target a different row.
     */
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

    /**
     * The json text is returned as stored; callers parse it themselves if needed.
     */
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getListenId() {
        return listenId;
    }

    /**
     * listenId is a String column separate from the int fileId, so the two ids can hold unrelated
     * values.
     */
    public void setListenId(String listenId) {
        this.listenId = listenId;
    }
}
