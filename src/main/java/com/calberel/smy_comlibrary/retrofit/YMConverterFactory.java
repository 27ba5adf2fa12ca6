/*
 * Gson-based converter factory that unwraps the server envelope into Resource for Resource-typed
 * methods and writes every request body as JSON.
 */
package com.calberel.smy_comlibrary.retrofit;

import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.bean.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app's JSON converter. A service that returns Resource&lt;T&gt; gets the server's
 * {code,msg,data} envelope as a Resource: code 1 is a success carrying data, any other code an
 * error carrying the server's message. Every other type is read with Gson as it is.
 */
public class YMConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static YMConverterFactory create() {
        return new YMConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only a parameterized Resource matches. A raw Resource type is not a ParameterizedType
        // and falls through to plain Gson.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Resource.class) {
            Type data = ((ParameterizedType) type).getActualTypeArguments()[0];
            // For example, Resource<VersionInfoDTO> is parsed as Response<VersionInfoDTO>, so data
            // is read with its real type and not as a generic map.
            Type envelope = TypeToken.getParameterized(Response.class, data).getType();
            return (Converter<ResponseBody, Resource<?>>) body -> {
                // Malformed JSON makes Gson throw, and the exception surfaces as a failure of the
                // call rather than as an ERROR Resource.
                Response<?> response = gson.fromJson(body.charStream(), envelope);
                if (response.getCode() == Resource.CODE_OK) {
                    Resource<?> resource = Resource.success(response.getData());
                    // The server's message is kept on success too, because Resource.success leaves
                    // message null.
                    resource.message = response.getMsg();
                    return resource;
                }
                // Any code other than 1, for example 4, becomes an ERROR Resource with the
                // server's code, message and whatever data came with it, even though the HTTP call
                // itself succeeded.
                return Resource.error(response.getCode(), response.getMsg(), response.getData());
            };
        }
        // Every other type, String and JSONObject included, is accepted here.
        return (Converter<ResponseBody, Object>) body -> gson.fromJson(body.charStream(), type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Any parameter type is written with Gson using its declared type and sent as UTF-8
        // application/json.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
