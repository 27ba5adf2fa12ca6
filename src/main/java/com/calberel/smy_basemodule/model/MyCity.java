/*
 * Subclass of the offline-map City class that only adds the Serializable marker.
 */
package com.calberel.smy_basemodule.model;

import com.amap.api.maps.offlinemap.City;

import java.io.Serializable;

public class MyCity extends City implements Serializable {
}
