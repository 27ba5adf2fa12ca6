/*
 * OkHttp interceptor base that rewrites each request's URL to carry the query parameters in the
 * subclass's map, which is read again for each request.
 */
package com.calberel.smy_comlibrary.retrofit.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the query parameters that every request carries.
 */
public abstract class RequestParamsInterceptor implements Interceptor {

    public abstract Map<String, String> getCommonParams();

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (Map.Entry<String, String> param : getCommonParams().entrySet()) {
            // setQueryParameter first removes every existing value of that name, so a common
            // parameter overrides one the service method passed. A null value adds the name
            // without a value.
            url.setQueryParameter(param.getKey(), param.getValue());
        }
        // Only the URL changes; the method, headers and body come from the original request.
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }
}
