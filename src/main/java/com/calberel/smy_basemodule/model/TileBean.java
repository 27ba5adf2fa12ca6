package com.calberel.smy_basemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;

/**
 * One map tile of scenic_detail ("tiles" in GET scenic/{id}): {"row","col","level","url",
 * "scenic_id"}; url is relative to tiles_level.host and to the unzipped scenic folder. Parcelable
 * because ScenicDetailBean writes the list with writeTypedList.
 */
public class TileBean extends BaseEntity {

    private int row;
    private int col;
    private int level;
    private String url;
    private int scenic_id;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public int getScenic_id() {
        return scenic_id;
    }

    /**
     * Order row, col, level, url, scenic_id must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.row);
        dest.writeInt(this.col);
        dest.writeInt(this.level);
        dest.writeString(this.url);
        dest.writeInt(this.scenic_id);
    }

    public TileBean() {
    }

    /**
     * Reads back in the same order as writeToParcel. A new field must be added at the same
     * position in both, or the fields after it are read wrong.
     */
    protected TileBean(Parcel in) {
        this.row = in.readInt();
        this.col = in.readInt();
        this.level = in.readInt();
        this.url = in.readString();
        this.scenic_id = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds a Parcelable's creator by this exact public static field name; renaming it
     * breaks unparcelling.
     */
    public static final Parcelable.Creator<TileBean> CREATOR = new Parcelable.Creator<TileBean>() {
        @Override
        public TileBean createFromParcel(Parcel source) {
            return new TileBean(source);
        }

        @Override
        public TileBean[] newArray(int size) {
            // Only allocates the array; its elements stay null until they are filled.
            return new TileBean[size];
        }
    };
}
