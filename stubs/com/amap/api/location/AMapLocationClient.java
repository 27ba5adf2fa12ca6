/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK). There is no location
 * device: while started it reports, on the main looper at once and then every interval ms (or
 * once), the position given to setTestLocation, which is the stand-in's own; with none given it
 * reports error 12 (no permission / no fix).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile double testLatitude = Double.NaN;
    private static volatile double testLongitude = Double.NaN;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Stand-in only: the position every client reports from now on; NaN means no fix. */
    public static void setTestLocation(double latitude, double longitude) {
        testLatitude = latitude;
        testLongitude = longitude;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, option.getInterval());
        }
        double latitude = testLatitude;
        double longitude = testLongitude;
        // A missing test position always gives error 12, whatever the cause; the SDK reports other
        // codes for other failures.
        AMapLocation location = Double.isNaN(latitude) || Double.isNaN(longitude)
                ? new AMapLocation(0, 0, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, 0)
                : new AMapLocation(latitude, longitude, AMapLocation.LOCATION_SUCCESS, AMapLocation.LOCATION_TYPE_GPS);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
