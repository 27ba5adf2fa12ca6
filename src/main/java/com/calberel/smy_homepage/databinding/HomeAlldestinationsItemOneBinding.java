/*
 * Gives a typed handle for a home_alldestinations_item_one row whose only bound view is its root.
 * The class adds no fields; it offers static inflate and bind methods that all resolve to
 * R.layout.home_alldestinations_item_one. The overloads that are not deprecated pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;

/**
 * Binding for home_alldestinations_item_one. The list adapter fills the row through its view
 * holder, so no view is kept here.
 */
public abstract class HomeAlldestinationsItemOneBinding extends ViewDataBinding {
  /**
   * Only the root view is bound; it is kept by ViewDataBinding as the root.
   */
  protected HomeAlldestinationsItemOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeAlldestinationsItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the row's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAlldestinationsItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A list row usually passes its parent here with false, so the row gets the parent's layout
    // params without being attached.
    return ViewDataBinding.<HomeAlldestinationsItemOneBinding>inflateInternal(inflater, R.layout.home_alldestinations_item_one, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAlldestinationsItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAlldestinationsItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the row is detached and has no parent layout params.
    return ViewDataBinding.<HomeAlldestinationsItemOneBinding>inflateInternal(inflater, R.layout.home_alldestinations_item_one, null, false, component);
  }

  public static HomeAlldestinationsItemOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAlldestinationsItemOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_alldestinations_item_one layout.
    return (HomeAlldestinationsItemOneBinding)bind(component, view, R.layout.home_alldestinations_item_one);
  }
}
