/*
 * ORMLite row for a downloaded listen item in table fmListenDBean, keyed by a generated int id and
 * identified by a string listenId, with title, image, downloaded count, downloaded size as text
 * and a cdate long.
 */
package com.calberel.smy_basemodule.download.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "fmListenDBean")
public class FmListenDBean implements Serializable {

    /**
     * ORMLite builds rows read from the table through this no-argument constructor before filling
     * the annotated fields.
     */
    public FmListenDBean() {
    }

    //必须为表定义一个ID字段
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Stored as a String column, unlike the int albumId of FmAlbumDBean.
     */
    @DatabaseField(columnName = "listenId")
    private String listenId;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "image")
    private String image;
    @DatabaseField(columnName = "downloadedNum")
    private int downloadedNum;
    @DatabaseField(columnName = "downloadedMb")
    private String downloadedMb;
    @DatabaseField(columnName = "cdate")
    private long cdate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListenId() {
        return listenId;
    }

    public void setListenId(String listenId) {
        this.listenId = listenId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDownloadedNum() {
        return downloadedNum;
    }

    public void setDownloadedNum(int downloadedNum) {
        this.downloadedNum = downloadedNum;
    }

    public String getDownloadedMb() {
        // Replaces a null size with "0" on the object itself, so the getter never returns null,
        // even for rows stored without a size.
        if (downloadedMb == null) {
            downloadedMb = "0";
        }
        return downloadedMb;
    }

    public void setDownloadedMb(String downloadedMb) {
        this.downloadedMb = downloadedMb;
    }

    public long getCdate() {
        return cdate;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }
}
