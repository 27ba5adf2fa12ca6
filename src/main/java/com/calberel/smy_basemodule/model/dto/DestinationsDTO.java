package com.calberel.smy_basemodule.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

import java.util.List;

/**
 * A city or a scenic area in the destination lists: items of GET index (hot_city, hot_scenic,
 * promote_scenic), GET scenic (city_menu, scenic_list), GET area (hot_city, sorted_city) and
 * nearby_scenic of GET scenic/{id}. JSON {"id","name","pic","city_id","city_name","cate_name":[..]}.
 */
public class DestinationsDTO extends BaseEntity {

    private int id;
    private String name;
    private String pic;
    private int city_id;
    private String city_name;
    private List<String> cate_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    /**
     * This is the only setter, so city_id is the only field that can change after parsing.
     */
    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * This is null when the JSON has no cate_name.
     */
    public List<String> getCate_name() {
        return cate_name;
    }

    /**
     * Order id, name, pic, city_id, city_name, cate_name must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeInt(this.city_id);
        dest.writeString(this.city_name);
        // A null list is written as length -1 and read back as null, so the null survives the
        // parcel.
        dest.writeStringList(this.cate_name);
    }

    public DestinationsDTO() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A new field must go in at the same place
     * in both methods, or every later field is read wrongly.
     */
    protected DestinationsDTO(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
        this.city_id = in.readInt();
        this.city_name = in.readString();
        // This gives an ArrayList, which may not be the list type the JSON parser made.
        this.cate_name = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    public static final Parcelable.Creator<DestinationsDTO> CREATOR = new Parcelable.Creator<DestinationsDTO>() {
        @Override
        public DestinationsDTO createFromParcel(Parcel source) {
            return new DestinationsDTO(source);
        }

        @Override
        public DestinationsDTO[] newArray(int size) {
            return new DestinationsDTO[size];
        }
    };
}
