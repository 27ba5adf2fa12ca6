/*
 * Stand-in for com.litesuits.http.request.JsonAbsRequest (lite-http): a GET whose query holds the
 * non-null fields of the param model (its class and superclasses), and whose JSON body Gson reads
 * into T. T is taken from the generic superclass, so callers subclass it: new JsonAbsRequest<X>(..){}.
 */
package com.litesuits.http.request;

import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.param.HttpParamModel;
import com.litesuits.http.response.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

public abstract class JsonAbsRequest<T> extends AbstractRequest<T> {
    private static final Gson GSON = new Gson();
    private final HttpParamModel paramModel;

    public JsonAbsRequest(String url, HttpParamModel paramModel) {
        super(url);
        this.paramModel = paramModel;
    }

    @Override
    public HttpUrl buildUrl() throws HttpException {
        HttpUrl.Builder builder = super.buildUrl().newBuilder();
        if (paramModel != null) {
            try {
                for (Class<?> c = paramModel.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        Object value = field.get(paramModel);
                        if (value != null) {
                            builder.addQueryParameter(field.getName(), String.valueOf(value));
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new HttpException(e);
            }
        }
        return builder.build();
    }

    @Override
    public T readBody(ResponseBody body, Response<T> response) throws IOException {
        String raw = body.string();
        response.setRawString(raw);
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GSON.fromJson(raw, type);
    }
}
