/*
 * OkHttp interceptor base: the subclass supplies a header map, and each request is rebuilt with
 * those headers before it proceeds down the chain.
 */
package com.calberel.smy_comlibrary.retrofit.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers that every request carries.
 */
public abstract class RequestHeadersInterceptor implements Interceptor {

    public abstract Map<String, String> getCommonHeaders();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // getCommonHeaders is called again for every request, so its values may change between
        // calls.
        for (Map.Entry<String, String> header : getCommonHeaders().entrySet()) {
            // header() replaces any value the request already had under that name instead of
            // adding a second one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
