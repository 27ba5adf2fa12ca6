/*
 * Callback with one method for a typed result and one for an error code and message.
 */
package com.calberel.smy_comlibrary.http;

public abstract class ARequestCallback<T> {
    public abstract void onSuccess(T data);
    public abstract void onFail(int errorCode,String errorMessage);
}
