/*
 * Gives typed access to a dest_fragment_destination view tree. It exposes six views, including the
 * SlidingTabLayout and ViewPager, as public final fields assigned once in the constructor. It adds
 * static inflate and bind entry points that all resolve to R.layout.dest_fragment_destination. The
 * overloads that are not deprecated pass DataBindingUtil.getDefaultComponent(); the deprecated
 * ones take the component from the caller.
 */
package com.calberel.smy_destination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calberel.smy_destination.R;
import com.flyco.tablayout_lu.SlidingTabLayout;

/**
 * Binding for dest_fragment_destination: the title row, the city tabs, the pages and the retry
 * hint.
 */
public abstract class DestFragmentDestinationBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in alphabetical field order, and the Impl subclass reorders its slot array
   * to fit them.
   */
  protected DestFragmentDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout commonTabLayout, ImageView ivMode,
      TextView tvChooseCity, TextView tvDestination, TextView tvRefresh, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTabLayout = commonTabLayout;
    this.ivMode = ivMode;
    this.tvChooseCity = tvChooseCity;
    this.tvDestination = tvDestination;
    this.tvRefresh = tvRefresh;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DestFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, cast to this type.
    return ViewDataBinding.<DestFragmentDestinationBinding>inflateInternal(inflater, R.layout.dest_fragment_destination, root, attachToRoot, component);
  }

  @NonNull
  public static DestFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false leaves the tree detached, for a caller that adds it
    // later.
    return ViewDataBinding.<DestFragmentDestinationBinding>inflateInternal(inflater, R.layout.dest_fragment_destination, null, false, component);
  }

  public static DestFragmentDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestFragmentDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dest_fragment_destination layout.
    return (DestFragmentDestinationBinding)bind(component, view, R.layout.dest_fragment_destination);
  }
}
