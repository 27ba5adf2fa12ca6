/*
 * Stand-in for com.litesuits.http.listener.HttpListener (lite-http): the callbacks of one request,
 * run on the main looper unless runOnUiThread is false. onLoading is only called when
 * readingNotify is true.
 */
package com.litesuits.http.listener;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public abstract class HttpListener<T> {
    private final boolean runOnUiThread;
    private final boolean readingNotify;

    public HttpListener() {
        this(true, false, false);
    }

    /** uploadingNotify is not used: requests here send no body. */
    public HttpListener(boolean runOnUiThread, boolean readingNotify, boolean uploadingNotify) {
        this.runOnUiThread = runOnUiThread;
        this.readingNotify = readingNotify;
    }

    public void onSuccess(T data, Response<T> response) {
    }

    public void onFailure(HttpException e, Response<T> response) {
    }

    /** len of total bytes of the body are read; total is -1 when unknown. */
    public void onLoading(AbstractRequest<T> request, long total, long len) {
    }

    public boolean isReadingNotify() {
        return readingNotify;
    }

    /** Runs a callback where this listener wants it: on the main looper or right here. */
    public void deliver(Runnable callback) {
        if (runOnUiThread) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }
}
