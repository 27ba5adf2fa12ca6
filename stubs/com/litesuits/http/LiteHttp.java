/*
 * Stand-in for com.litesuits.http.LiteHttp (lite-http): runs requests on a background thread with
 * OkHttp and hands the outcome to the request's listener. Any status other than 2xx, an unreadable
 * body or a bad URL goes to onFailure.
 */
package com.litesuits.http;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LiteHttp {
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Returns at once; the listener hears the result later. */
    public <T> void executeAsync(final AbstractRequest<T> request) {
        executor.execute(() -> execute(request));
    }

    private <T> void execute(AbstractRequest<T> request) {
        HttpListener<T> listener = request.getHttpListener();
        Response<T> response = null;
        try {
            HttpUrl url = request.buildUrl();
            response = new Response<>(url.toString());
            // Every request goes out as a GET with no body, while lite-http sends the request's
            // own method and body.
            try (okhttp3.Response raw = client.newCall(new Request.Builder().url(url).build()).execute()) {
                response.setHttpStatus(raw.code());
                if (!raw.isSuccessful()) {
                    response.setRawString(raw.body().string());
                    throw new HttpException("http status " + raw.code());
                }
                T result = request.readBody(raw.body(), response);
                Response<T> done = response;
                if (listener != null) {
                    listener.deliver(() -> listener.onSuccess(result, done));
                }
            }
        } catch (Exception e) {
            HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
            Response<T> failed = response != null ? response : new Response<>(null);
            failed.setException(error);
            if (listener != null) {
                listener.deliver(() -> listener.onFailure(error, failed));
            }
        }
    }
}
