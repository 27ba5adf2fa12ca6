/*
 * Stand-in for com.amap.api.location.AMapLocation (AMap location SDK): a fix, or an error code
 * when there is none (12: no permission or no position to report).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private int locationType;

    AMapLocation(double latitude, double longitude, int errorCode, int locationType) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.errorCode = errorCode;
        this.locationType = locationType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }
}
