package com.calberel.smy_basemodule.utils;

import android.content.Context;

import com.amap.api.location.DPoint;
import com.calberel.smy_basemodule.model.Gps;

/**
 * Coordinate helpers for the AMap (GCJ-02) map.
 */
public class AMapUtil {

    /**
     * Converts a GPS (WGS-84) point to the map's GCJ-02 system, as AMap's coordinate converter does
     * for a context. The context is not needed by the formula.
     */
    public static DPoint getDPoint(Context context, double lat, double lng) {
        return getDPoint(lat, lng);
    }

    public static DPoint getDPoint(double lat, double lng) {
        // Outside China's bounding box the point comes back unchanged.
        Gps gps = PositionUtil.gps84_To_Gcj02(lat, lng);
        return new DPoint(gps.getLat(), gps.getLng());
    }

    /**
     * The server shifts coordinates by cityId + cityId * scenicId (see DataHandle); this takes the
     * shift off again.
     */
    public static double decodeCoordinate(double value, int cityId, int scenicId) {
        // For example, cityId 3 and scenicId 10 give a shift of 3 + 3 * 10 = 33, so 150.5 becomes
        // 117.5.
        return value - (cityId + cityId * scenicId);
    }
}
