package com.calberel.uiframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView used by the layouts that show article HTML.
 */
public class CustomWebView extends WebView {

    /**
     * Only the XML constructor exists, so the view cannot be created in code from a Context alone.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
