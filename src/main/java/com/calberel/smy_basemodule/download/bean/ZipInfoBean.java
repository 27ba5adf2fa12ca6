/*
 * Wraps the list of AreaZip entries so it can pass through the Parcelable protocol as one object;
 * the list is never handed out as null.
 */
package com.calberel.smy_basemodule.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ZipInfoBean extends BaseEntity {


    /**
     * area_zips : [{"id":2,"name":"夏邑县","pid":22,"level":3,"code":0,"hot":0,"status":0,"sort":0,"zips":[{"id":2,"city_id":2,"scenic_id":2,"intro":"","md5":"28304E28FD6AEE8F00FA06AE64D305C2","version_id":20160706,"zip_size":2473246,"createTime":1467937104,"updateTime":1467937104,"name":"皇藏峪"}]}]
     */


    List<AreaZip> area_zips;

    public List<AreaZip> getArea_zips() {
        if (area_zips == null) {
            area_zips = new ArrayList<>();
        }
        return area_zips;
    }

    /**
     * Ignores null, so an existing list is kept.
     */
    public void setArea_zips(List<AreaZip> area_zips) {
        if (area_zips != null) {
            this.area_zips = area_zips;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole list is the only thing written, so the Parcel constructor reads just this one
        // list.
        dest.writeList(this.area_zips);
    }

    public ZipInfoBean() {
    }

    protected ZipInfoBean(Parcel in) {
        // readList needs a target list, and AreaZip's class loader lets each element be rebuilt
        // through AreaZip.CREATOR, which in turn rebuilds its ScenicZip entries.
        this.area_zips = new ArrayList<AreaZip>();
        in.readList(this.area_zips, AreaZip.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZipInfoBean> CREATOR = new Parcelable.Creator<ZipInfoBean>() {
        @Override
        public ZipInfoBean createFromParcel(Parcel source) {
            return new ZipInfoBean(source);
        }

        @Override
        public ZipInfoBean[] newArray(int size) {
            return new ZipInfoBean[size];
        }
    };
}
