/*
 * Gives typed access to a dest_activity_choose_city view tree. It exposes six views as public
 * final fields, set once by the constructor that a concrete subclass calls, and offers static
 * inflate and bind entry points. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id. The overloads that are not deprecated supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.calberel.smy_destination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_destination.R;
import com.calberel.smy_destination.widget.SlideBar;

/**
 * Binding for dest_activity_choose_city: title bar, the city list, the letter bar, the touched
 * letter and the retry hint.
 */
public abstract class DestActivityChooseCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView curLetter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView list;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRefresh;

  /**
   * _localFieldCount is the number of observable slots the base class tracks;
   * DestActivityChooseCityBindingImpl passes 0.
   */
  protected DestActivityChooseCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView curLetter, ImageView ivBack, ListView list, SlideBar slideBar, RelativeLayout toolbar,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curLetter = curLetter;
    this.ivBack = ivBack;
    this.list = list;
    this.slideBar = slideBar;
    this.toolbar = toolbar;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static DestActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new tree and, when attachToRoot is true, also becomes
    // its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DestActivityChooseCityBinding>inflateInternal(inflater, R.layout.dest_activity_choose_city, root, attachToRoot, component);
  }

  @NonNull
  public static DestActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree that has no parent layout params.
    return ViewDataBinding.<DestActivityChooseCityBinding>inflateInternal(inflater, R.layout.dest_activity_choose_city, null, false, component);
  }

  public static DestActivityChooseCityBinding bind(@NonNull View view) {
    // The view must still carry this layout's root tag. On the mapper path a missing tag raises
    // RuntimeException and a different tag raises IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestActivityChooseCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dest_activity_choose_city layout.
    return (DestActivityChooseCityBinding)bind(component, view, R.layout.dest_activity_choose_city);
  }
}
