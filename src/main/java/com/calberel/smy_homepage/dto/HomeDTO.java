package com.calberel.smy_homepage.dto;

import com.calberel.smy_basemodule.model.dto.DestinationsDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Home feed of GET index (HomeFragment): {"ad":{"items":[{"pic","url","vod","title"}]},
 * "hot_city":{"items":[..]},"hot_scenic":{"items":[..]},"promote_scenic":{"items":[..]}}, the
 * lists holding DestinationsDTO. Serializable because it is cached in ScenicMMKV.
 */
public class HomeDTO implements Serializable {

    /**
     * No field has a default, so each one stays null unless the response fills it.
     */
    private Ad ad;
    private Destinations hot_city;
    private Destinations hot_scenic;
    private Destinations promote_scenic;

    public Ad getAd() {
        return ad;
    }

    public Destinations getHot_city() {
        return hot_city;
    }

    public Destinations getHot_scenic() {
        return hot_scenic;
    }

    public Destinations getPromote_scenic() {
        return promote_scenic;
    }

    /**
     * The header: the first item's vod (if not empty) plays as a video, otherwise the pics show
     * as a banner whose taps open url.
     */
    public static class Ad implements Serializable {
        /**
         * Null when the response has no items.
         */
        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }

        /**
         * Nested types are Serializable too, because Java serialization of HomeDTO writes them
         * along with it.
         */
        public static class Items implements Serializable {
            private String pic;
            private String url;
            private String vod;
            private String title;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public String getVod() {
                return vod;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * One list of cities or scenic areas.
     */
    public static class Destinations implements Serializable {
        /**
         * Null when the response has no items.
         */
        private List<DestinationsDTO> items;

        public List<DestinationsDTO> getItems() {
            return items;
        }
    }
}
