/*
 * Describes one downloadable scenic zip: ids for the area, city and country, md5, data URL and
 * host, version, size and timestamps. It also holds client-side checked, progress and
 * download-status values. getScenicId falls back to id when scenicId is below 1, so callers get a
 * usable id from either field. The fields are camelCase, while the comment below and toString use
 * snake_case labels. status starts at 7 and isChecked at false.
 */
package com.calberel.smy_basemodule.model.download;

import java.io.Serializable;

public class ScenicZip implements Serializable {


    /**
     * id : 0
     * cityId : 0     所属城市 id
     * scenic_id : 0      所属景区 id
     * intro : string
     * md5 : string
     * data_url : string
     * versionID : 0
     * zip_size : 0
     * update_time : 0
     * create_time : 0
     * name : string
     */

    private int id;
    private int cityId;
    private int scenicId;
    private String intro;
    private String md5;
    private String dataUrl;
    private int versionId;
    /**
     * Size and times are longs. setUpdateTime has both int and long overloads, while setCreateTime
     * takes only int, so a createTime beyond the int range cannot be set through this class.
     */
    private long zipSize;
    private long updateTime;
    private long createTime;
    private String scenicName;
    /** 国家Id*/
    private int countryId;
    private String cityName;
    private String zpiHttpsHost;    //下载zip的域名


    private boolean isChecked = false;
    private float progress;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getZpiHttpsHost() {
        return zpiHttpsHost;
    }

    public void setZpiHttpsHost(String zpiHttpsHost) {
        this.zpiHttpsHost = zpiHttpsHost;
    }

    public int getId() {
        return id;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Example: scenicId 0 and id 42 give 42; scenicId 5 gives 5 whatever id holds; a negative
     * scenicId also falls back to id.
     */
    public int getScenicId() {
        //scenicId 无效时回退到 id
        return scenicId < 1 ? id : scenicId;
    }

    public String getIntro() {
        return intro;
    }

    public String getMd5() {
        return md5;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public int getVersionId() {
        return versionId;
    }

    public long getZipSize() {
        return zipSize;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    /**
     * This int overload widens its argument to long and writes the same field as the long overload
     * below. A call with an int argument picks this one.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    /**
     * status starts at 7 rather than the int default 0 and keeps that value until setStatus is
     * called.
     */
    private int status = 7;//下载状态

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }


    /**
     * This long overload accepts values outside the int range; both overloads write updateTime.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * toString leaves out countryId, cityName, zpiHttpsHost, isChecked, progress and status. It
     * prints scenicId, dataUrl and scenicName under the labels scenic_id, data_url and name.
     */
    @Override
    public String toString() {
        return "ScenicZip{" +
                "id=" + id +
                ", cityId=" + cityId +
                ", scenic_id=" + scenicId +
                ", intro='" + intro + '\'' +
                ", md5='" + md5 + '\'' +
                ", data_url='" + dataUrl + '\'' +
                ", versionId=" + versionId +
                ", zipSize=" + zipSize +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                ", name='" + scenicName + '\'' +
                '}';
    }
}
