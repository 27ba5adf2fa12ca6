/*
 * Serializable pair of package lists, one for city and one for country. Each starts as an empty
 * ArrayList, so the getters return non-null until a setter stores null.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Good implements Serializable {

    private ArrayList<SalesPackage> city_package = new ArrayList<>();
    private ArrayList<SalesPackage> country_package = new ArrayList<>();

    public ArrayList<SalesPackage> getCity_package() {
        return city_package;
    }

    public void setCity_package(ArrayList<SalesPackage> city_package) {
        // Stores the given list itself, so later changes the caller makes to that list show here.
        this.city_package = city_package;
    }

    public ArrayList<SalesPackage> getCountry_package() {
        return country_package;
    }

    public void setCountry_package(ArrayList<SalesPackage> country_package) {
        this.country_package = country_package;
    }
}
