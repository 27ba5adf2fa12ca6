/*
 * Holds typed, final references to the views of home_activity_spot_play2. These include a Toolbar,
 * a VerticalViewPager, an AudioPlayButton, a LinearLayout, ImageViews, two TextViews and a plain
 * View. All static factories go through ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is given. The subclass finds each view once and
 * passes it to the protected constructor, after which the fields never change.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_homepage.R;
import com.calberel.uiframework.widget.VerticalViewPager;

public abstract class HomeActivitySpotPlay2Binding extends ViewDataBinding {
  @NonNull
  public final AudioPlayButton audioPlayButton;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gradientWhite;

  @NonNull
  public final ImageView ivNext15sTop;

  @NonNull
  public final ImageView ivPre15sTop;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final ImageView tvBackToTop;

  @NonNull
  public final TextView tvMap;

  /**
   * Typed as the project's VerticalViewPager; code that expects a standard ViewPager type cannot
   * take it without a cast.
   */
  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Views are expected in field-name order. _localFieldCount goes straight to ViewDataBinding and
   * sizes its observed-field table.
   */
  protected HomeActivitySpotPlay2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayButton audioPlayButton, View gradientWhite, ImageView ivNext15sTop,
      ImageView ivPre15sTop, LinearLayout rlHeader, Toolbar toolbar, TextView tvArticle,
      ImageView tvBackToTop, TextView tvMap, VerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayButton = audioPlayButton;
    this.gradientWhite = gradientWhite;
    this.ivNext15sTop = ivNext15sTop;
    this.ivPre15sTop = ivPre15sTop;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.tvArticle = tvArticle;
    this.tvBackToTop = tvBackToTop;
    this.tvMap = tvMap;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeActivitySpotPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null if DataBindingUtil has none set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySpotPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<HomeActivitySpotPlay2Binding>inflateInternal(inflater, R.layout.home_activity_spot_play2, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySpotPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySpotPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned view detached, so the caller must add it to a
    // parent.
    return ViewDataBinding.<HomeActivitySpotPlay2Binding>inflateInternal(inflater, R.layout.home_activity_spot_play2, null, false, component);
  }

  public static HomeActivitySpotPlay2Binding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySpotPlay2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result for home_activity_spot_play2.
    return (HomeActivitySpotPlay2Binding)bind(component, view, R.layout.home_activity_spot_play2);
  }
}
