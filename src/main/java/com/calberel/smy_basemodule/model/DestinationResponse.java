/*
 * Models a destination reply made of a city menu and a scenic list. Each is a nested Parcelable
 * holding DestinationsDTO items, and the scenic list also carries a Pagination. Each nested class
 * pairs writeToParcel with a protected Parcel constructor that reads fields back in the same
 * order, and with a CREATOR that calls it.
 */
package com.calberel.smy_basemodule.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;
import com.calberel.smy_basemodule.model.dto.DestinationsDTO;

import java.util.List;

@SuppressLint("ParcelCreator")
public class DestinationResponse extends BaseEntity {

    /**
     * Uses this file's own Hot_city, not the one nested in CityInfoBean2; the two have the same
     * shape but are separate types.
     */
    private Hot_city city_menu;
    private Hot_scenic scenic_list;

    public Hot_city getCity_menu() {
        return city_menu;
    }

    public void setCity_menu(Hot_city city_menu) {
        this.city_menu = city_menu;
    }

    public Hot_scenic getScenic_list() {
        return scenic_list;
    }

    public void setScenic_list(Hot_scenic scenic_list) {
        this.scenic_list = scenic_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Same contents and parcel format as CityInfoBean2.Hot_city, but it is a distinct class, so
     * instances of the two are not interchangeable.
     */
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
            // A null list round-trips as null through writeTypedList and createTypedArrayList.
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


    public static class Hot_scenic extends BaseEntity {
        private List<DestinationsDTO> items;
        Pagination pagination;

        public void setItems(List<DestinationsDTO> items) {
            this.items = items;
        }

        public List<DestinationsDTO> getItems() {
            return items;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the item list before the pagination. The Parcel constructor must read in the same
         * order, or it would read list data as the serialized object. Pagination goes through Java
         * serialization, so it has to be Serializable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.items);
            dest.writeSerializable(this.pagination);
        }

        public Hot_scenic() {
        }

        protected Hot_scenic(Parcel in) {
            this.items = in.createTypedArrayList(DestinationsDTO.CREATOR);
            // Casts the deserialized value back to Pagination; a null written on the other side
            // reads back as null.
            this.pagination = (Pagination) in.readSerializable();
        }

        public static final Parcelable.Creator<Hot_scenic> CREATOR = new Parcelable.Creator<Hot_scenic>() {
            @Override
            public Hot_scenic createFromParcel(Parcel source) {
                return new Hot_scenic(source);
            }

            @Override
            public Hot_scenic[] newArray(int size) {
                return new Hot_scenic[size];
            }
        };
    }
}
