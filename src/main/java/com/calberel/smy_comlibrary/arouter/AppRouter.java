package com.calberel.smy_comlibrary.arouter;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calberel.smy_comlibrary.utils.AppUtils;

/**
 * Thin wrapper over ARouter so callers build routes and inject fields without touching ARouter
 * directly.
 */
public class AppRouter {
    private static volatile AppRouter instance;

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
        ARouter.init(application);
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
