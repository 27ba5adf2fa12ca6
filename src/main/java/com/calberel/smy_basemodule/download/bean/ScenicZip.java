/*
 * Describes one downloadable scenic-spot package: the scenic, city and country ids, text for
 * intro, md5, data URL and host, a version, a size and timestamps. It also holds client-side state
 * for selection, a status code and progress. AreaZip holds lists of these, and DownloadListBean
 * returns them directly. Instances travel through the Parcelable protocol, where writeToParcel and
 * the Parcel constructor must list the same seventeen fields in the same order.
 */
package com.calberel.smy_basemodule.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

public class ScenicZip extends BaseEntity {

    /**
     * id : 2
     * city_id : 2
     * intro :
     * md5 : 28304E28FD6AEE8F00FA06AE64D305C2
     * version_id : 20160706
     * zip_size : 2473246
     * createTime : 1467937104
     * updateTime : 1467937104
     * name : 皇藏峪
     */

    private int id;
    private String zpiHttpsHost;
    private int cityId;
    private int countryId;
    private int scenicId;
    private String intro;
    private String md5;
    private String dataUrl;
    /**
     * versionId is an int while zipSize and the two times are longs; the parcel writes each with
     * the matching width.
     */
    private int versionId;
    private long zipSize;
    private long updateTime;
    private long createTime;
    private String scenicName;

    /**
     * isChecked starts false and status starts at 7 until setStatus changes it; neither appears in
     * toString.
     */
    private boolean isChecked = false;
    private int status = 7;

    private String cityName;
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
     * Falls back to id when scenicId is 0 or negative: scenicId 0 with id 2 returns 2, while
     * scenicId 5 returns 5. The raw field is still parceled and printed unchanged.
     */
    public int getScenicId() {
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
     * This int overload and setUpdateTime(long) below both write the same long field. An int
     * argument picks this overload.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Takes an int that is widened into the long field; unlike updateTime there is no long
     * overload, so a long argument needs a cast.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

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


    @Override
    public int describeContents() {
        return 0;
    }

    public ScenicZip() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. cityName sits between countryId and
     * scenicId rather than in declaration order, so any new field must be added at the same spot
     * in both methods.
     */
    protected ScenicZip(Parcel in) {
        this.id = in.readInt();
        this.cityId = in.readInt();
        this.countryId = in.readInt();
        this.cityName = in.readString();
        this.scenicId = in.readInt();
        this.intro = in.readString();
        this.md5 = in.readString();
        this.dataUrl = in.readString();
        this.versionId = in.readInt();
        this.zipSize = in.readLong();
        this.updateTime = in.readLong();
        this.createTime = in.readLong();
        this.scenicName = in.readString();
        this.zpiHttpsHost = in.readString();
        this.progress = in.readFloat();
        // isChecked travels as one byte, with nonzero meaning true.
        this.isChecked = in.readByte() != 0;
        this.status = in.readInt();

    }

    /**
     * Rebuilds instances through the protected Parcel constructor; AreaZip's readList reaches this
     * creator through ScenicZip's class loader.
     */
    public static final Parcelable.Creator<ScenicZip> CREATOR = new Parcelable.Creator<ScenicZip>() {
        @Override
        public ScenicZip createFromParcel(Parcel source) {
            return new ScenicZip(source);
        }

        @Override
        public ScenicZip[] newArray(int size) {
            return new ScenicZip[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.cityId);
        dest.writeInt(this.countryId);
        dest.writeString(this.cityName);
        dest.writeInt(this.scenicId);
        dest.writeString(this.intro);
        dest.writeString(this.md5);
        dest.writeString(this.dataUrl);
        dest.writeInt(this.versionId);
        dest.writeLong(this.zipSize);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.createTime);
        dest.writeString(this.scenicName);
        dest.writeString(this.zpiHttpsHost);
        dest.writeFloat(this.progress);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
    }
}
