/*
 * ViewModel factory base whose static helpers build Retrofit services on the API host's v2 path.
 * Each service is built from a fresh copy of the shared RetrofitClient configuration, with Gson
 * conversion and this module's own interceptor chain.
 */
package com.calberel.smy_basemodule.base;

import androidx.lifecycle.ViewModelProvider;

import com.calberel.smy_basemodule.http.YMCommonHeaderInterceptor;
import com.calberel.smy_basemodule.http.YMCommonParamsInterceptor;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_comlibrary.retrofit.RetrofitConfig;
import com.calberel.smy_comlibrary.utils.AppUtils;
import com.calberel.smy_comlibrary.utils.Utils;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Appends "v2/" to the host, so the result ends in a slash, as Retrofit requires of a base
     * URL.
     */
    public static String getSmyApiDomain() {
        return APIURL.getApiHost()+"v2/";
    }
    protected static <T> T createRetrofitClient(String baseUrl, Class<T> service) {

        // Starts from the shared client's config. After the copied interceptors are cleared, the
        // debug logger is added first, then the params and header interceptors in that order, and
        // the service is created for the given base URL.
        RetrofitConfig.Builder builder = RetrofitClient.getsInstance().newConfigBuilder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.getInterceptors().clear();// 重要：避免拦截器堆积

        //Log信息拦截器
        if (AppUtils.isAppDebug()){
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        builder.addInterceptor(new YMCommonParamsInterceptor(Utils.getApp()))
                .addInterceptor(new YMCommonHeaderInterceptor(Utils.getApp()));

        return RetrofitClient.getsInstance().createFromNewConfig(service,baseUrl,builder.build());
    }
}
