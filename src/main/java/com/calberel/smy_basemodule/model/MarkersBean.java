package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The "markers" object of scenic_detail in GET scenic/{id}: the guide spots and the points of
 * interest drawn on the map guide. Serializable because ScenicDetailBean is cached in ScenicMMKV.
 */
public class MarkersBean implements Serializable {

    /**
     * Both lists start empty, so the empty MarkersBean that ScenicDetailBean.getMarkers() creates
     * can be looped over.
     */
    private List<ScenicSpotsBean> spots = new ArrayList<>();
    /**
     * pois has no setter. It changes only through parsing or through the list that getPois
     * returns.
     */
    private List<ScenicPoint> pois = new ArrayList<>();

    public List<ScenicSpotsBean> getSpots() {
        // Returns the stored list itself, so changes made through it change this bean.
        return spots;
    }

    public void setSpots(List<ScenicSpotsBean> spots) {
        this.spots = spots;
    }

    public List<ScenicPoint> getPois() {
        return pois;
    }

    /**
     * One kind of point of interest (type 1 ticket office, 2 toilet, 4 shopping, 5 restaurant,
     * 6 parking, 7 medical, 9 entrance) with its points. The map guide also builds its own rows
     * (-2 all, -1 guide points only) with a local icon; icon and isCheck never come from JSON.
     */
    public static class ScenicPoint implements Serializable {
        private int type;
        private String name;
        private int icon;
        /**
         * Drawer selection state; it starts false and is kept when the bean is serialized.
         */
        private boolean isCheck;
        private List<ScenicPointData> pois_data;

        /**
         * For rows the map guide builds itself. pois_data stays null for these, so callers of
         * getPois_data must allow null.
         */
        public ScenicPoint(int type, String name, int icon) {
            this.type = type;
            this.name = name;
            this.icon = icon;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public List<ScenicPointData> getPois_data() {
            return pois_data;
        }
    }

    /**
     * One point of interest; lable_id is the label the drawer filters by (MapNavigetePicture
     * showMarkers).
     */
    public static class ScenicPointData implements Serializable {
        /**
         * The setters let the coordinates be replaced after parsing.
         */
        private double lat;
        private double lng;
        private int type;
        /**
         * The name is spelled as the JSON key; renaming the field breaks the mapping.
         */
        private int lable_id;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getType() {
            return type;
        }

        public int getLable_id() {
            return lable_id;
        }
    }
}
