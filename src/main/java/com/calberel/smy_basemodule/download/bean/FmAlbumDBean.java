/*
 * ORMLite row for a downloaded album in table fmAlbumDBean, with its title, image, count of
 * downloaded items, downloaded size as text and a cdate long. Only fields annotated with
 * DatabaseField are persisted; listenId lives on the object alone.
 */
package com.calberel.smy_basemodule.download.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * No constructor is declared, so ORMLite builds rows through the implicit no-argument one, and the
 * generated id is filled in when a row is created.
 */
@DatabaseTable(tableName = "fmAlbumDBean")
public class FmAlbumDBean implements Serializable {

    //必须为表定义一个ID字段
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "albumId")
    private int albumId;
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
    /**
     * Not annotated, so it is neither written nor loaded and is null on rows read back from the
     * table.
     */
    private String listenId;//这个字段不在表中

    public String getListenId() {
        return listenId;
    }

    public void setListenId(String listenId) {
        this.listenId = listenId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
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
        // A null size becomes "0" and is stored on the object, so display code gets a string; the
        // column itself changes only on the next update.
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
