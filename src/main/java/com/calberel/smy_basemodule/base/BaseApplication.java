/*
 * Sets the process up once at start-up. onCreate stores the instance in the static app field and
 * reads the display size. It then initialises the router and MMKV, and iniSystem configures
 * language, the activity lifecycle listener, the UI framework, the shared Retrofit client, logging
 * and Umeng in that order. attachBaseContext installs MultiDex earlier still, before onCreate
 * runs. getProxy lazily builds one video cache proxy kept on the application object, and the
 * lifecycle listener keeps BaseActivitysManager pointed at the activity most recently resumed.
 */
package com.calberel.smy_basemodule.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.calberel.smy_basemodule.http.YMCommonHeaderInterceptor;
import com.calberel.smy_basemodule.http.YMCommonParamsInterceptor;
import com.calberel.smy_basemodule.languagelib.MultiLanguageUtil;
import com.calberel.smy_basemodule.utils.UmengUtils;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_comlibrary.retrofit.JSONObjectConverterFactory;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_comlibrary.retrofit.RetrofitConfig;
import com.calberel.smy_comlibrary.retrofit.StringConverterFactory;
import com.calberel.smy_comlibrary.retrofit.YMConverterFactory;
import com.calberel.smy_comlibrary.toolkit.SSLUtil;
import com.calberel.smy_comlibrary.utils.AppUtils;
import com.calberel.smy_comlibrary.utils.JLog;
import com.calberel.uiframework.UIFrameworkManager;
import com.tencent.mmkv.MMKV;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Application entry point; publishes itself in the static app field and runs the rest of the
 * set-up before any activity starts.
 */
public class BaseApplication extends Application {

    /**
     * Created on the first getProxy call and reused after that for the life of the process.
     */
    private HttpProxyCacheServer proxy;

    public static BaseApplication app;
    /**
     * Never written in the app, so it stays false.
     */
    public static boolean isiniSystem;
    /**
     * Defaults to true and changes only through setUserGPSPreference. It is kept only in this
     * static field, so it starts at true again in each new process.
     */
    public static boolean userGPSPreference = true;
    public static void setUserGPSPreference(boolean value) {
        userGPSPreference = value;
    }
    /**
     * Both are set once in onCreate, so they read 0 before that and are not updated again here.
     */
    public static int width = 0;//获取分辨率宽
    public static int height = 0;//获取分辨率高
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the init calls below, so code they run can already reach the application
        // through app.
        app = this;
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        width =wm.getDefaultDisplay().getWidth();
        height =wm.getDefaultDisplay().getHeight();

        // Router and MMKV are initialised before iniSystem, so it can use MMKV-backed settings.
        AppRouter.init(this);
        MMKV.initialize(this);

        // Runs before onCreate returns, so the lifecycle listener hears the first activity resume
        // and the HTTP client is ready for its first request.
        iniSystem();
    }

    private void iniSystem(){

        MultiLanguageUtil multiLanguageUtil = new MultiLanguageUtil(this);
        multiLanguageUtil.init(this);

        listenActivityLifecycle();

        UIFrameworkManager.init(this);

        initHttpClient(this);

        //日志
        JLog.init();
        //初始化友盟
        UmengUtils.initUmeng();

    }

    /**
     * The given context's application context is cast to BaseApplication, so it must belong to
     * this application. Once a server has been built, every call returns that same server.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * attachBaseContext runs before onCreate, so secondary dex files are installed before any
     * class in them is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }
    /**
     * Both build types get the same three converters, the RxJava2 call adapter, the header and
     * params interceptors and the trust manager. The branch below adds only the differences, and
     * RetrofitClient.init receives the finished config.
     */
    public void initHttpClient(Application app) {

        RetrofitConfig.Builder retrofitBuilder = new RetrofitConfig.Builder()
                .debug(AppUtils.isAppDebug())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(JSONObjectConverterFactory.create())
                .addConverterFactory(YMConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addInterceptor(new YMCommonHeaderInterceptor(app.getApplicationContext()))
                .addInterceptor(new YMCommonParamsInterceptor(app.getApplicationContext()))
                .x509TrustManager(SSLUtil.getTrustManager())
                ;
        //Log信息拦截器
        if (AppUtils.isAppDebug()){
            // Debug only: BODY level logs full request and response bodies. Stetho is initialised
            // with defaults so that its network interceptor, added next, has somewhere to report.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            retrofitBuilder.addInterceptor(loggingInterceptor);
            retrofitBuilder.addNetworkInterceptor(new StethoInterceptor());
            Stetho.initializeWithDefaults(this);
        }
        else {
            // Only release builds get the custom SSL socket factory; debug builds keep just the
            // trust manager set above.
            retrofitBuilder.sslSocketFactory(SSLUtil.getSSLSocketFactory());
        }

        RetrofitClient
                .init(app, retrofitBuilder.build());
    }

    /**
     * 监听Activity周期
     */
    private void listenActivityLifecycle() {

        // Only onActivityResumed does any work. As a result BaseActivitysManager holds whichever
        // activity last reached the resumed state, including one the user has just returned to.
        Application.ActivityLifecycleCallbacks activityCallBack = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                BaseActivitysManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        };
        unregisterActivityLifecycleCallbacks(activityCallBack);
        registerActivityLifecycleCallbacks(activityCallBack);
    }
}
