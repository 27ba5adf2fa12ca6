/*
 * Immutable snapshot of what RetrofitClient needs to build a service: converter and call-adapter
 * factories, interceptors, an optional TLS pair and the auth callback. The Builder collects these
 * in mutable lists, and build copies each list, so later changes to the builder do not reach
 * configs already built. RetrofitClient.newConfigBuilder goes the other way, copying a config back
 * into a new builder so that one service can get extra or replaced settings.
 */
package com.calberel.smy_comlibrary.retrofit;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * The settings that every Retrofit service of the app is built with.
 */
public class RetrofitConfig {
    final boolean debug;
    /**
     * Package-private, so RetrofitClient reads the lists directly. Each is an ArrayList copy that
     * no builder shares.
     */
    final List<Converter.Factory> converterFactories;
    final List<CallAdapter.Factory> callAdapterFactories;
    final List<Interceptor> interceptors;
    final List<Interceptor> networkInterceptors;
    /**
     * Used only together with sslSocketFactory: RetrofitClient ignores either one while the other
     * is null.
     */
    final X509TrustManager x509TrustManager;
    final SSLSocketFactory sslSocketFactory;
    final RetrofitClient.AuthCallback authCallback;

    private RetrofitConfig(Builder builder) {
        debug = builder.debug;
        // Copies, not the builder's lists, so the config stays fixed even if the builder is reused
        // or its getInterceptors list is cleared.
        converterFactories = new ArrayList<>(builder.converterFactories);
        callAdapterFactories = new ArrayList<>(builder.callAdapterFactories);
        interceptors = new ArrayList<>(builder.interceptors);
        networkInterceptors = new ArrayList<>(builder.networkInterceptors);
        x509TrustManager = builder.x509TrustManager;
        sslSocketFactory = builder.sslSocketFactory;
        authCallback = builder.authCallback;
    }

    /**
     * Setters return the builder for chaining. Nothing is validated, so a null passed to an add
     * method ends up in the list.
     */
    public static class Builder {
        private boolean debug;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> networkInterceptors = new ArrayList<>();
        private X509TrustManager x509TrustManager;
        private SSLSocketFactory sslSocketFactory;
        private RetrofitClient.AuthCallback authCallback;

        public Builder() {
        }

        /**
         * A builder holding a copy of the given configuration.
         */
        Builder(RetrofitConfig config) {
            // The elements are copied into this builder's own lists, so adding here leaves the
            // source config unchanged. The interceptor and factory objects themselves are shared.
            debug = config.debug;
            converterFactories.addAll(config.converterFactories);
            callAdapterFactories.addAll(config.callAdapterFactories);
            interceptors.addAll(config.interceptors);
            networkInterceptors.addAll(config.networkInterceptors);
            x509TrustManager = config.x509TrustManager;
            sslSocketFactory = config.sslSocketFactory;
            authCallback = config.authCallback;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * The order of these calls is the order in which Retrofit asks the factories.
         */
        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }

        /**
         * RetrofitClient applies this and sslSocketFactory only when both are non-null.
         */
        public Builder x509TrustManager(X509TrustManager trustManager) {
            this.x509TrustManager = trustManager;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory) {
            this.sslSocketFactory = factory;
            return this;
        }

        /**
         * The live list: callers clear it to replace the interceptors.
         */
        public List<Interceptor> getInterceptors() {
            // Changes made through this list take effect at the next build, while configs already
            // built keep their own copies.
            return interceptors;
        }

        /**
         * Can be called more than once, and each call gives an independent config.
         */
        public RetrofitConfig build() {
            return new RetrofitConfig(this);
        }
    }
}
