/*
 * Registers the parallax helper for lifecycle callbacks, so it observes activities the application
 * creates afterwards.
 */
package com.calberel.uiframework;

import android.app.Application;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;

public class UIFrameworkManager {
    public static void init(Application application){
        application.registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
    }
}
