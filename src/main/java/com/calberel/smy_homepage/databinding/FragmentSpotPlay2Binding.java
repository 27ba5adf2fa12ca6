/*
 * Holds typed, final references to the views of fragment_spot_play2: an AudioPlayButton, a
 * LinearLayout, three ImageViews and a CustomWebView. Callers get an instance from the static
 * inflate or bind factories. These forward to ViewDataBinding with the fragment_spot_play2 layout
 * id and use DataBindingUtil's default component unless one is passed. The subclass finds the
 * views and fills them in through the protected constructor.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_homepage.R;
import com.calberel.uiframework.widget.CustomWebView;

public abstract class FragmentSpotPlay2Binding extends ViewDataBinding {
  @NonNull
  public final AudioPlayButton audioPlayButton;

  @NonNull
  public final ImageView ivNext15sTop;

  @NonNull
  public final ImageView ivPre15sTop;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final ImageView tvBackToTop;

  @NonNull
  public final CustomWebView webview;

  /**
   * Parameters are sorted by field name. A subclass passing views in another order would store
   * them in the wrong fields or fail its casts.
   */
  protected FragmentSpotPlay2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayButton audioPlayButton, ImageView ivNext15sTop, ImageView ivPre15sTop,
      LinearLayout rlHeader, ImageView tvBackToTop, CustomWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayButton = audioPlayButton;
    this.ivNext15sTop = ivNext15sTop;
    this.ivPre15sTop = ivPre15sTop;
    this.rlHeader = rlHeader;
    this.tvBackToTop = tvBackToTop;
    this.webview = webview;
  }

  @NonNull
  public static FragmentSpotPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<FragmentSpotPlay2Binding>inflateInternal(inflater, R.layout.fragment_spot_play2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentSpotPlay2Binding>inflateInternal(inflater, R.layout.fragment_spot_play2, null, false, component);
  }

  public static FragmentSpotPlay2Binding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotPlay2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-type result of ViewDataBinding.bind for the fragment_spot_play2 layout id.
    return (FragmentSpotPlay2Binding)bind(component, view, R.layout.fragment_spot_play2);
  }
}
