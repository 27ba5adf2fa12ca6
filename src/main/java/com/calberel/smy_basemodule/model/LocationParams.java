/*
 * Serializable class with no fields whose only method, toString, returns the contents of a freshly
 * created StringBuilder.
 */
package com.calberel.smy_basemodule.model;

import java.io.Serializable;

/**
 * 拼装定位参数
 */

public class LocationParams implements Serializable {

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        return builder.toString();
    }
}
