package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * A sales package in Good (city_package, country_package). No member is read in this app, so the server may leave it out.
 */
public class SalesPackage implements Serializable {
}
