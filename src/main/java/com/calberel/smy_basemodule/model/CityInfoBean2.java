/*
 * Models city lists. Hot_city holds a flat list of DestinationsDTO, Sorted_city holds a map from a
 * string key to such lists, and the outer class holds one of each. Each nested class writes its
 * contents in writeToParcel and reads them back, in the same order, in a protected Parcel
 * constructor that its CREATOR calls.
 */
package com.calberel.smy_basemodule.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class CityInfoBean2 extends BaseEntity {

    /**
     * Its accessors are named getHot_citys and setHot_citys although the field is hot_city.
     */
    Hot_city hot_city;
    Sorted_city sorted_city;

    public Hot_city getHot_citys() {
        return hot_city;
    }

    public void setHot_citys(Hot_city hot_city) {
        this.hot_city = hot_city;
    }

    public Sorted_city getSorted_city() {
        return sorted_city;
    }

    public void setSorted_city(Sorted_city sorted_city) {
        this.sorted_city = sorted_city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public class ItemMap {
    }

    public static class Sorted_city extends BaseEntity {

        Map<String, List<DestinationsDTO>> items;

        public Map<String, List<DestinationsDTO>> getItems() {
            return items;
        }

        public void setItems(Map<String, List<DestinationsDTO>> items) {
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the entry count first, then each entry's key followed by its list, and the Parcel
         * constructor reads them in exactly this order. items must not be null here, because
         * size() is called first. The map's iteration order is not preserved, and the rebuilt
         * HashMap does not rely on it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.items.size());
            for (Map.Entry<String, List<DestinationsDTO>> entry : this.items.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeTypedList(entry.getValue());
            }
        }

        public Sorted_city() {
        }

        /**
         * Reads the count written first, sizes the HashMap from it, then reads key-and-list pairs.
         * For example, a count of 2 reads two keys and two lists.
         */
        protected Sorted_city(Parcel in) {
            int itemsSize = in.readInt();
            this.items = new HashMap<String, List<DestinationsDTO>>(itemsSize);
            for (int i = 0; i < itemsSize; i++) {
                String key = in.readString();
                ArrayList<DestinationsDTO> value = in.createTypedArrayList(DestinationsDTO.CREATOR);
                this.items.put(key, value);
            }
        }

        /**
         * Lets Android rebuild a Sorted_city from a Parcel through the protected constructor.
         */
        public static final Parcelable.Creator<Sorted_city> CREATOR = new Parcelable.Creator<Sorted_city>() {
            @Override
            public Sorted_city createFromParcel(Parcel source) {
                return new Sorted_city(source);
            }

            @Override
            public Sorted_city[] newArray(int size) {
                return new Sorted_city[size];
            }
        };
    }

    public static class Hot_city extends BaseEntity {
        private List<DestinationsDTO> items;

        public void setItems(List<DestinationsDTO> items) {
            this.items = items;
        }

        public List<DestinationsDTO> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList accepts a null list, and createTypedArrayList then returns null, so a
            // null list round-trips as null.
            dest.writeTypedList(this.items);
        }

        public Hot_city() {
        }

        protected Hot_city(Parcel in) {
            this.items = in.createTypedArrayList(DestinationsDTO.CREATOR);
        }

        public static final Parcelable.Creator<Hot_city> CREATOR = new Parcelable.Creator<Hot_city>() {
            @Override
            public Hot_city createFromParcel(Parcel source) {
                return new Hot_city(source);
            }

            @Override
            public Hot_city[] newArray(int size) {
                return new Hot_city[size];
            }
        };
    }


}
