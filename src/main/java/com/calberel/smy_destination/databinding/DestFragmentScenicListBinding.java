/*
 * Gives typed access to a dest_fragment_scenic_list view tree, whose SwipeRefreshLayout is the
 * root itself and holds the RecyclerView. Both are public final fields set once in the
 * constructor. Static inflate and bind methods resolve to R.layout.dest_fragment_scenic_list, and
 * the overloads that are not deprecated pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.calberel.smy_destination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.smy_destination.R;

/**
 * Binding for dest_fragment_scenic_list: the pull-to-refresh root and its list.
 */
public abstract class DestFragmentScenicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The swipeRefreshLayout argument is the same object as the binding's root view.
   */
  protected DestFragmentScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static DestFragmentScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestFragmentScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DestFragmentScenicListBinding>inflateInternal(inflater, R.layout.dest_fragment_scenic_list, root, attachToRoot, component);
  }

  @NonNull
  public static DestFragmentScenicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestFragmentScenicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree, for example for a fragment that returns the
    // root from its view callback.
    return ViewDataBinding.<DestFragmentScenicListBinding>inflateInternal(inflater, R.layout.dest_fragment_scenic_list, null, false, component);
  }

  public static DestFragmentScenicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestFragmentScenicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dest_fragment_scenic_list layout.
    return (DestFragmentScenicListBinding)bind(component, view, R.layout.dest_fragment_scenic_list);
  }
}
