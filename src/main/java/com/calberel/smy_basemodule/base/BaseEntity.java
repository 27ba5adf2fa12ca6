/*
 * Marker base for entities that are both Parcelable and Serializable.
 */
package com.calberel.smy_basemodule.base;

import android.os.Parcelable;

import java.io.Serializable;

public abstract class BaseEntity implements Parcelable, Serializable {

}
