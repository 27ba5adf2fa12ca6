/*
 * Stand-in for com.litesuits.http.request.AbstractRequest (lite-http): a GET of one URL whose body
 * a subclass turns into T.
 */
package com.litesuits.http.request;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.response.Response;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

public abstract class AbstractRequest<T> {
    private final String url;
    private HttpListener<T> httpListener;

    protected AbstractRequest(String url) {
        this.url = url;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    /** The URL to fetch; subclasses may add query parameters. */
    public HttpUrl buildUrl() throws HttpException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new HttpException("bad url: " + url);
        }
        return httpUrl;
    }

    /** Reads a successful body into the result, on the worker thread. */
    public abstract T readBody(ResponseBody body, Response<T> response) throws IOException;

    /** Tells the listener how much of the body has been read, if it asked to know. */
    protected void notifyLoading(long total, long len) {
        HttpListener<T> listener = httpListener;
        if (listener != null && listener.isReadingNotify()) {
            listener.deliver(() -> listener.onLoading(this, total, len));
        }
    }
}
