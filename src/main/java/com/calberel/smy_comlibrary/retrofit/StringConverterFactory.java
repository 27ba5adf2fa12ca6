/*
 * Retrofit converter factory for methods declared to return String, which reads the body whole as
 * text.
 */
package com.calberel.smy_comlibrary.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a response body as a plain String.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Null for every other type hands the choice to the next factory. ResponseBody.string
        // reads the whole body into memory, using the Content-Type charset or UTF-8.
        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }
}
