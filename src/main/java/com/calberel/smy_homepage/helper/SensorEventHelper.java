/*
 * Rotates a map marker to follow the phone's compass heading, taken from the rotation-vector
 * sensor. registerSensorListener starts the updates and unRegisterSensorListener stops them.
 * setCurrentMarker picks the marker to turn, and until one is set each event is ignored.
 */
package com.calberel.smy_homepage.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

/**
 * Turns the user's location marker to the direction the phone points, from the rotation sensor.
 */
public class SensorEventHelper implements SensorEventListener {
    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private Marker mMarker;
    /**
     * Buffers reused on every event: a 3x3 rotation matrix, then azimuth, pitch and roll.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Null when the device has no such sensor; registerSensorListener then does nothing and no
        // event arrives.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void registerSensorListener() {
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this);
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mMarker == null) {
            return;
        }
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // Azimuth comes in radians from -pi to pi; for -90 degrees, (-90 + 360) % 360 = 270,
        // giving a marker angle of 90.
        float azimuth = (float) Math.toDegrees(orientation[0]);
        // The map turns markers counter-clockwise, the compass counts clockwise.
        mMarker.setRotateAngle(360 - (azimuth + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
