package com.calberel.uiframework.broccoli.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables used as placeholder backgrounds.
 */
public class DrawableUtils {

    /**
     * A filled rectangle of the colour with corners rounded by radius pixels.
     */
    public static Drawable createRectangleDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // One radius for all four corners; 0 gives square corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
