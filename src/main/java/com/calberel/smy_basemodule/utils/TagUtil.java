/*
 * Builds orange outlined TextView tags in code for the given activity and appends them to a
 * LinearLayout row. Padding, border, corners and gap are all converted from dp through
 * DisplayUtil.
 */
package com.calberel.smy_basemodule.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the small outlined tag labels shown on scenic cards.
 */
public class TagUtil {

    private static final int TAG_COLOR = Color.parseColor("#FF8A00");

    /**
     * Context for the new views and for the dp conversions.
     */
    private final Activity activity;

    public TagUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends one tag with the given text to the row.
     */
    public void setTextView(String text, LinearLayout layout) {
        // Each call creates a new view, so calling twice with the same text adds two tags.
        TextView tag = new TextView(activity);
        tag.setText(text);
        tag.setSingleLine(true);
        tag.setTextColor(TAG_COLOR);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // 5 dp at the sides and 1 dp at top and bottom keep the 10 sp text close to its border.
        int padH = DisplayUtil.dip2px(activity, 5);
        int padV = DisplayUtil.dip2px(activity, 1);
        tag.setPadding(padH, padV, padH, padV);
        // Background drawn in code: 2 dp rounded corners and a 1 dp stroke in the same color as
        // the text.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtil.dip2px(activity, 2));
        background.setStroke(DisplayUtil.dip2px(activity, 1), TAG_COLOR);
        tag.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin spaces the tags apart; the last tag in the row carries it too.
        params.rightMargin = DisplayUtil.dip2px(activity, 5);
        layout.addView(tag, params);
    }
}
