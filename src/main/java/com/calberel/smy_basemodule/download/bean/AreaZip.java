/*
 * Holds one area and the ScenicZip packages that belong to it: its id, name, parent id, level,
 * several int flags, and a selection flag for the UI. Lists of these sit in ZipInfoBean and
 * DownloadScenicBean.Result. The zips list is never handed out as null, because getZips creates an
 * empty list on demand and setZips ignores null. Instances pass through the Parcelable protocol.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and each
 * nested ScenicZip is rebuilt through its own CREATOR.
 */
package com.calberel.smy_basemodule.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaZip extends BaseEntity {

    /**
     * id : 2
     * name : 夏邑县
     * pid : 22
     * level : 3
     * internal : 0
     * is_capital : 0
     * code : 0
     * hot : 0
     * status : 0
     * sort : 0
     * zips : [{"id":2,"city_id":2,"scenic_id":2,"intro":"","md5":"28304E28FD6AEE8F00FA06AE64D305C2","version_id":20160706,"zip_size":2473246,"createTime":1467937104,"updateTime":1467937104,"name":"皇藏峪"}]
     */

    private int id;
    private String name;
    private int pid;
    private int level;
    private int code;
    private int hot;
    private int status;
    private int internal;
    private int is_capital;
    private int sort;


    /**
     * Selection state is kept apart from the server fields; it is parceled but left out of
     * toString.
     */
    private boolean isChecked;
    private List<ScenicZip> zips;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public int getLevel() {
        return level;
    }

    public int getCode() {
        return code;
    }

    public int getHot() {
        return hot;
    }

    public int getStatus() {
        return status;
    }

    public int getInternal() {
        return internal;
    }

    public int getIs_capital() {
        return is_capital;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Creates and stores an empty list on the first call when none is set, so callers can add to
     * or iterate the result without a null check.
     */
    public List<ScenicZip> getZips() {
        if (zips == null) {
            zips = new ArrayList<>();
        }
        return zips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInternal(int internal) {
        this.internal = internal;
    }

    public void setIs_capital(int is_capital) {
        this.is_capital = is_capital;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * A null argument is ignored, so the current list (or one created later on demand) survives;
     * pass an empty list to clear it.
     */
    public void setZips(List<ScenicZip> zips) {
        if (zips != null) {
            this.zips = zips;
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "AreaZip{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pid=" + pid +
                ", level=" + level +
                ", code=" + code +
                ", hot=" + hot +
                ", status=" + status +
                ", internal=" + internal +
                ", is_capital=" + is_capital +
                ", sort=" + sort +
                ", zips=" + zips +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.pid);
        dest.writeInt(this.level);
        dest.writeInt(this.code);
        dest.writeInt(this.hot);
        dest.writeInt(this.status);
        dest.writeInt(this.internal);
        dest.writeInt(this.is_capital);
        dest.writeInt(this.sort);
        dest.writeList(this.zips);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AreaZip() {
    }

    protected AreaZip(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.pid = in.readInt();
        this.level = in.readInt();
        this.code = in.readInt();
        this.hot = in.readInt();
        this.status = in.readInt();
        this.internal = in.readInt();
        this.is_capital = in.readInt();
        this.sort = in.readInt();
        // readList needs an existing target list; ScenicZip's class loader lets each element be
        // rebuilt through ScenicZip.CREATOR.
        this.zips = new ArrayList<ScenicZip>();
        in.readList(this.zips, ScenicZip.class.getClassLoader());
        // Mirrors the single byte written for isChecked: 1 becomes true, 0 becomes false.
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AreaZip> CREATOR = new Parcelable.Creator<AreaZip>() {
        @Override
        public AreaZip createFromParcel(Parcel source) {
            return new AreaZip(source);
        }

        @Override
        public AreaZip[] newArray(int size) {
            return new AreaZip[size];
        }
    };
}
