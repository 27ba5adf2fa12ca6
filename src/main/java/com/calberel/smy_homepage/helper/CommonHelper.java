/*
 * Turns banner data into plain lists of image URL strings, either from a home-page ad's items or
 * from a list of Pics, keeping source order and returning a new empty list when the input is null
 * or empty.
 */
package com.calberel.smy_homepage.helper;

import com.calberel.smy_basemodule.model.Pics;
import com.calberel.smy_homepage.dto.HomeDTO;

import java.util.ArrayList;
import java.util.List;

public class CommonHelper {

    //首页banner
    public static List<String> getBannerUrl( HomeDTO.Ad ad) {

        if (ad == null || ad.getItems() == null || ad.getItems().size() == 0) {
            return new ArrayList<>();
        }

        List<String> bannerUrls = new ArrayList<>();

        for (HomeDTO.Ad.Items items : ad.getItems()) {
            // Null pic values are added as they are, so the result can contain nulls.
            bannerUrls.add(items.getPic());
        }
        return bannerUrls;

    }

    public static List<String> getBannerUrl2(List<Pics> pics) {

        if (pics == null || pics == null || pics.size() == 0) {
            return new ArrayList<>();
        }

        List<String> bannerUrls = new ArrayList<>();

        for (Pics items : pics) {
            bannerUrls.add(items.getPic_url());
        }
        return bannerUrls;

    }
}
