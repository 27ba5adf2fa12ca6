/*
 * Stand-in for com.amap.api.maps.offlinemap.City (AMap 3D map SDK offline maps); only extended here,
 * with no members used.
 */
package com.amap.api.maps.offlinemap;

public class City {
}
