/*
 * Builds PlaceholderParameter objects that cover views with a rectangle drawable in
 * placeHolderColor while content loads. getParameter picks a style by view id: block placeholders
 * get only the drawable, while text placeholders also get a looping horizontal scale animation
 * whose start width, end width and duration are set per id. A null view, or a view whose id is not
 * listed, gets null, so callers must skip those.
 */
package com.calberel.smy_homepage.helper;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.calberel.smy_homepage.R;
import com.calberel.uiframework.broccoli.PlaceholderParameter;
import com.calberel.uiframework.broccoli.util.DrawableUtils;

public class PlaceholderHelper {

    /**
     * Read on each build, so changing it affects only placeholders built afterwards.
     */
    public static int placeHolderColor = Color.parseColor("#F6F6F6");

    /**
     * Throws if reached, including through reflection, so the class is used only through its
     * static methods.
     */
    private PlaceholderHelper() {
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    /**
     * Always returns the plain block placeholder whatever the id, and has no null check on the
     * view.
     */
    public static PlaceholderParameter getParameterAda(View view) {

        return getPlaPic(view);
    }

    public static PlaceholderParameter getParameter(View view) {

        if (view == null) {
            return null;
        }
        if (view.getId() == R.id.viewBro) {
            return getPlaPic(view);
        }
        if (view.getId() == R.id.tvrmcs) {
            return getPla(view, 0.3f, 1f, 600);
        }
        if (view.getId() == R.id.tvRmjq) {
            return getPla(view, 0.4f, 1f, 800);
        }
        if (view.getId() == R.id.tvQbjq) {
            return getPla(view, 0.25f, 1f, 700);
        }
        if (view.getId() == R.id.tvOne) {
            return getPla(view, 0.25f, 1f, 700);
        }
        if (view.getId() == R.id.tvScenicName) {
            return getPla(view, 0.3f, 1f, 600);
        }
        if (view.getId() == R.id.tvTwo) {
            return getPla(view, 0.4f, 1f, 800);
        }

        // These ids animate only between 30% and 50% of the width, unlike the full-width ones
        // above; tvNxq further down uses 40% to 50%.
        if (view.getId() == R.id.tvtycy) {
            return getPla(view, 0.3f, 0.5f, 500);
        }
        if (view.getId() == R.id.tvJj) {
            return getPla(view, 0.3f, 0.5f, 500);
        }
        if (view.getId() == R.id.webview) {
            return getPlaPic(view);
        }
        if (view.getId() == R.id.tvDz) {
            return getPla(view, 0.3f, 0.5f, 700);
        }
        if (view.getId() == R.id.lltBott) {
            return getPlaPic(view);
        }
        if (view.getId() == R.id.tvNxq) {
            return getPla(view, 0.4f, 0.5f, 800);
        }
        if (view.getId() == R.id.tvXzjy) {
            return getPlaPic(view);
        }
        if (view.getId() == R.id.tvZsdlj) {
            return getPlaPic(view);
        }
        if (view.getId() == R.id.tvZbt) {
            return getPla(view, 0.3f, 0.5f, 700);
        }
        if (view.getId() == R.id.viewLbdl) {
            return getPlaPic(view);
        }
        if (view.getId() == R.id.viewDtdl) {
            return getPlaPic(view);
        }


        return null;
    }


    private static PlaceholderParameter getPlaPic(View view) {
        PlaceholderParameter.Builder builder = new PlaceholderParameter.Builder();
        builder.setView(view);
        builder.setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5.0f));
        return builder.build();
    }

    /**
     * fromx and tox are width fractions; the four-argument ScaleAnimation pivots at the view's
     * left edge and keeps the height at 1. For example 0.3f, 1f, 600 grows the bar from 30% to
     * full width in 600 ms, then REVERSE with INFINITE repeats shrinks it back and loops until the
     * animation is cleared.
     */
    private static PlaceholderParameter getPla(View view, float fromx, float tox, long duration) {
        final ScaleAnimation scaleAnimation = new ScaleAnimation(fromx, tox, 1.0f, 1.0f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        PlaceholderParameter.Builder builder = new PlaceholderParameter.Builder();
        builder.setView(view);
        builder.setAnimation(scaleAnimation);
        builder.setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5.0f));
        return builder.build();
    }

}
