/*
 * Process-wide holder of one RetrofitConfig from which Retrofit services are built. init stores
 * the instance and opens a latch, and getsInstance (and its alias get) waits up to ten seconds on
 * that latch while no instance exists. Each create call builds a fresh OkHttpClient and Retrofit
 * from the shared config, or from a config derived through newConfigBuilder for a single service.
 */
package com.calberel.smy_comlibrary.retrofit;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the app's Retrofit services from the shared configuration given to init.
 */
public class RetrofitClient {

    /**
     * Told when the server answers that the login has expired (API error code 4).
     */
    public interface AuthCallback {
        void onTokenExpired(String msg);
    }

    /**
     * Counted down once by init, after which await returns at once. A second init leaves the latch
     * open at zero.
     */
    private static final CountDownLatch READY = new CountDownLatch(1);
    /**
     * volatile, so an instance written by init on one thread is seen by readers on other threads
     * without locking.
     */
    private static volatile RetrofitClient sInstance;

    private final Application application;
    private final RetrofitConfig config;

    private RetrofitClient(Application application, RetrofitConfig config) {
        this.application = application;
        this.config = config;
    }

    /**
     * A later call replaces the instance, while services already created keep the config they were
     * built with.
     */
    public static void init(Application application, RetrofitConfig config) {
        sInstance = new RetrofitClient(application, config);
        READY.countDown();
    }

    /**
     * Callers that come before init wait for it.
     */
    public static RetrofitClient getsInstance() {
        if (sInstance == null) {
            try {
                // When the wait ends by timeout or interrupt, sInstance may still be null, and the
                // caller then gets null rather than an exception.
                READY.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
        return sInstance;
    }

    public static RetrofitClient get() {
        return getsInstance();
    }

    public AuthCallback getAuthCallback() {
        return config.authCallback;
    }

    /**
     * Each call builds a new OkHttpClient, so services created by separate calls share no
     * connection pool.
     */
    public <T> T create(Class<T> service, String baseUrl) {
        return createFromNewConfig(service, baseUrl, config);
    }

    /**
     * A builder with a copy of the shared configuration, to change for one service.
     */
    public RetrofitConfig.Builder newConfigBuilder() {
        return new RetrofitConfig.Builder(config);
    }

    public <T> T createFromNewConfig(Class<T> service, String baseUrl, RetrofitConfig config) {
        // These timeouts apply to every service, because the config has no setting for them.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in list order once per call. Network interceptors run for
        // each network request, redirects included.
        for (Interceptor interceptor : config.interceptors) {
            client.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : config.networkInterceptors) {
            client.addNetworkInterceptor(interceptor);
        }
        // The custom TLS pair is applied only when both parts are present; otherwise OkHttp keeps
        // its default TLS setup.
        if (config.sslSocketFactory != null && config.x509TrustManager != null) {
            client.sslSocketFactory(config.sslSocketFactory, config.x509TrustManager);
        }
        // Retrofit rejects a base URL whose path does not end in '/'.
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client.build());
        // Retrofit asks factories in the order they were added. YMConverterFactory accepts every
        // response type, so factories added after it are never reached for response bodies.
        for (Converter.Factory factory : config.converterFactories) {
            retrofit.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : config.callAdapterFactories) {
            retrofit.addCallAdapterFactory(factory);
        }
        return retrofit.build().create(service);
    }
}
