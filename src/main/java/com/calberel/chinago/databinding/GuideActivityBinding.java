/*
 * Typed handle on the guide_activity tree, exposing its single ConvenientBanner. Each inflate
 * overload and bind delegates to ViewDataBinding with R.layout.guide_activity, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The mapper in this package
 * decides which binding comes back.
 */
package com.calberel.chinago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calberel.chinago.R;

/**
 * Binding for guide_activity: the full-screen page banner of the first-run guide.
 */
public abstract class GuideActivityBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the bindings array by GuideActivityBindingImpl.
   */
  @NonNull
  public final ConvenientBanner banner;

  /**
   * The banner comes from the inflated tree and is stored once in a final field.
   */
  protected GuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * Inflates guide_activity with the default component; root and attachToRoot are passed through
   * as given.
   */
  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideActivityBinding>inflateInternal(inflater, R.layout.guide_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is returned unattached.
   */
  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideActivityBinding>inflateInternal(inflater, R.layout.guide_activity, null, false, component);
  }

  /**
   * For a tree that is already inflated; a root whose tag is not layout/guide_activity_0 makes the
   * mapper throw IllegalArgumentException.
   */
  public static GuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a guide_activity layout.
    return (GuideActivityBinding)bind(component, view, R.layout.guide_activity);
  }
}
