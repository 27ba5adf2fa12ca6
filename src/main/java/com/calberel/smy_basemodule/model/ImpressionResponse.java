/*
 * Parcelable record for one location: city, country and province ids and names, a level, a
 * destination flag, a title and coordinates kept as strings. writeToParcel and the Parcel
 * constructor must handle the ten fields in the same order, and CREATOR rebuilds instances through
 * that constructor. toString prints every field for logging.
 */
package com.calberel.smy_basemodule.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

@SuppressLint("ParcelCreator")
public class ImpressionResponse extends BaseEntity{

    private String city_id;
    private String city_name;
    private String country_id;
    private String country_name;
    private String province_id;

    public int getLevel() {
        return level;
    }
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    /**
     * Level and is_destination are ints that default to 0 until set.
     */
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    private int is_destination;

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
    public String getCity_id() {
        return city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
    public String getCity_name() {
        return city_name;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }
    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
    public String getCountry_name() {
        return country_name;
    }

    public void setIs_destination(int is_destination) {
        this.is_destination = is_destination;
    }
    public int getIs_destination() {
        return is_destination;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    /**
     * Longitude and latitude are stored as unparsed strings, so callers convert them to numbers
     * themselves.
     */
    private String lng;

    public void setLng(String lng) {
        this.lng = lng;
    }
    public String getLng() {
        return lng;
    }

    private String lat;

    public void setLat(String lat) {
        this.lat = lat;
    }
    public String getLat() {
        return lat;
    }

    @Override
    public String toString() {
        return "ImpressionResponse{" +
                "city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", country_id='" + country_id + '\'' +
                ", country_name='" + country_name + '\'' +
                ", province_id='" + province_id + '\'' +
                ", is_destination=" + is_destination +
                ", level=" + level +
                ", title='" + title + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                '}';
    }

    /**
     * Leaves every string null and both ints 0.
     */
    public ImpressionResponse() {
    }

    /**
     * Write order is five strings, then is_destination and level as ints, then title, lng and lat.
     * If this order changes without the same change in the Parcel constructor, values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city_id);
        dest.writeString(this.city_name);
        dest.writeString(this.country_id);
        dest.writeString(this.country_name);
        dest.writeString(this.province_id);
        dest.writeInt(this.is_destination);
        dest.writeInt(this.level);
        dest.writeString(this.title);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, the sixth value
     * read is the int written from is_destination.
     */
    protected ImpressionResponse(Parcel in) {
        this.city_id = in.readString();
        this.city_name = in.readString();
        this.country_id = in.readString();
        this.country_name = in.readString();
        this.province_id = in.readString();
        this.is_destination = in.readInt();
        this.level = in.readInt();
        this.title = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unparcels this type through this static CREATOR. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<ImpressionResponse> CREATOR = new Parcelable.Creator<ImpressionResponse>() {
        @Override
        public ImpressionResponse createFromParcel(Parcel source) {
            return new ImpressionResponse(source);
        }

        @Override
        public ImpressionResponse[] newArray(int size) {
            return new ImpressionResponse[size];
        }
    };
}
