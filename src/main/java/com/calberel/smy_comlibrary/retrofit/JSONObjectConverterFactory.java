/*
 * Retrofit converter factory that takes only JSONObject return types and parses the whole body
 * text with org.json.
 */
package com.calberel.smy_comlibrary.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a response body as an org.json JSONObject.
 */
public class JSONObjectConverterFactory extends Converter.Factory {

    public static JSONObjectConverterFactory create() {
        return new JSONObjectConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next registered factory, so this one can sit beside
        // a general JSON converter.
        if (type != JSONObject.class) {
            return null;
        }
        return (Converter<ResponseBody, JSONObject>) body -> {
            try {
                return new JSONObject(body.string());
            } catch (org.json.JSONException e) {
                // Wrapped in Gson's unchecked JsonParseException, so the lambda can throw without
                // declaring JSONException.
                throw new com.google.gson.JsonParseException(e);
            }
        };
    }
}
