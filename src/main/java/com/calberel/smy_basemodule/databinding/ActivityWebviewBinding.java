/*
 * Typed handle on the activity_webview tree. Six public final fields, set once by the constructor,
 * give the title bar, the two image buttons, the title text, the progress bar and the WebView. The
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.activity_webview,
 * bind wraps a tree that is already inflated, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberel.smy_basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.R;

/**
 * Binding for activity_webview: the title bar with its back and close buttons, the load progress
 * and the WebView.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * ActivityWebviewBindingImpl passes the views in this parameter order, for example ivCha from
   * slot 3 before ivExit from slot 2, and passes 0 for _localFieldCount.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCha, ImageView ivExit, ProgressBar progressBar, RelativeLayout toolbar,
      TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCha = ivCha;
    this.ivExit = ivExit;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * The nullable root and attachToRoot are passed through unchanged, with the default component
   * added.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and hands it to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is returned unattached.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * The view must already be inflated; bind resolves its binding through the registered mappers by
   * layout id.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the mapper returned a binding of this layout's type.
   */
  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_webview layout.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
