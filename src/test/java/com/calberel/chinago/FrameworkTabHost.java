package com.calberel.chinago;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's default TabHost and TabSpec shadows keep the tabs in a list of their own and never
 * put the indicators into the TabWidget, so MainActivity would find no tab views. These empty
 * shadows take their place (robolectric.properties) and let the framework's TabHost run as it
 * does on a device.
 */
public class FrameworkTabHost {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
