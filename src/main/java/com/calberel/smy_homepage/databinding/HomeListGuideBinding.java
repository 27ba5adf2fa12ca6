/*
 * Holds typed references to the views of the home_list_guide layout: a Toolbar, two LinearLayouts,
 * four text views and a RecyclerView. It provides static inflate and bind entry points that all
 * resolve to ViewDataBinding calls keyed by R.layout.home_list_guide. The layout has no bindable
 * variables, so the binding serves only as view lookup.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_homepage.R;

public abstract class HomeListGuideBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final LinearLayout lltMapGuide;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLbdlms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvWzz;

  /**
   * Receives the views already cast by HomeListGuideBindingImpl, which passes 0 for
   * _localFieldCount because it tracks nothing observable.
   */
  protected HomeListGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, LinearLayout lltMapGuide, LinearLayout llyBack, RecyclerView rvList,
      TextView tvLbdlms, TextView tvTitle, TextView tvTitleLeft, TextView tvWzz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.lltMapGuide = lltMapGuide;
    this.llyBack = llyBack;
    this.rvList = rvList;
    this.tvLbdlms = tvLbdlms;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvWzz = tvWzz;
  }

  /**
   * Delegates with the default DataBindingComponent. attachToRoot adds the inflated view to root
   * only when it is true.
   */
  @NonNull
  public static HomeListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListGuideBinding>inflateInternal(inflater, R.layout.home_list_guide, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root has no layout params until it is placed in a
   * container.
   */
  @NonNull
  public static HomeListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeListGuideBinding>inflateInternal(inflater, R.layout.home_list_guide, null, false, component);
  }

  /**
   * The view must be the root of a home_list_guide hierarchy for the cast in the overload below to
   * hold.
   */
  public static HomeListGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeListGuideBinding)bind(component, view, R.layout.home_list_guide);
  }
}
