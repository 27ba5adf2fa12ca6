package com.calberel.smy_comlibrary.arouter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calberel.smy_comlibrary.utils.AppUtils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Thin wrapper over ARouter so callers build routes and inject fields without touching ARouter
 * directly.
 */
public class AppRouter {
    private static volatile AppRouter instance;
    /**
     * The route tables that arouter-compiler generates for this app (module "app") and those
     * that arouter-api ships.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * another thread.
     */
    public static AppRouter getInstance() {
        if (instance == null) {
            synchronized (AppRouter.class) {
                if (instance == null) {
                    instance = new AppRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Must run once, before any build or inject call; debug logging is only switched on before
     * ARouter.init, since it has to precede initialisation.
     */
    public static void init(Application application) {
        if (AppUtils.isAppDebug()) {           // 打印日志的开关
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRoutes(application);
        ARouter.init(application);
    }

    /**
     * ARouter finds the route tables by scanning the APK's dex files, or reads them from its
     * cache when the version has not changed. The tables are known, so the cache is filled with
     * them for this version and no scan is needed.
     */
    private static void registerRoutes(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard build(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    public void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }
}
