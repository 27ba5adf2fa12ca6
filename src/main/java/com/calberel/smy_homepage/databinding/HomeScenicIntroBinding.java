/*
 * Declares the typed view holder for the home_scenic_intro layout, holding the title, a
 * SlidingTabLayout and a ViewPager, together with the static inflate and bind entry points.
 * Overloads without a component argument supply DataBindingUtil's default component and forward.
 * Every path therefore ends in inflateInternal or bind with R.layout.home_scenic_intro.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calberel.smy_homepage.R;
import com.flyco.tablayout_lu.SlidingTabLayout;

/**
 * Binding for home_scenic_intro: the title, the tab strip and the pager of the two tabs. The
 * audio bar views are looked up by id in the activity.
 */
public abstract class HomeScenicIntroBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tbScenic;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final ViewPager vpScenic;

  /**
   * Stores the three located views once. The fields are final, so they point at this layout's
   * views for the life of the binding.
   */
  protected HomeScenicIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tbScenic, TextView tvTitleLeft, ViewPager vpScenic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbScenic = tbScenic;
    this.tvTitleLeft = tvTitleLeft;
    this.vpScenic = vpScenic;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null, and the caller
   * must add getRoot() to a container.
   */
  @NonNull
  public static HomeScenicIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScenicIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeScenicIntroBinding>inflateInternal(inflater, R.layout.home_scenic_intro, root, attachToRoot, component);
  }

  @NonNull
  public static HomeScenicIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScenicIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeScenicIntroBinding>inflateInternal(inflater, R.layout.home_scenic_intro, null, false, component);
  }

  /**
   * Wraps a tree already inflated from home_scenic_intro rather than inflating a new one.
   */
  public static HomeScenicIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScenicIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_scenic_intro layout.
    return (HomeScenicIntroBinding)bind(component, view, R.layout.home_scenic_intro);
  }
}
