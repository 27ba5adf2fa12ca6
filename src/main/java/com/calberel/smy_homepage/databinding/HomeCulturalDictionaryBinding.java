/*
 * Declares the typed view holder for the home_cultural_dictionary layout, exposing its title text
 * and its RecyclerView, together with the static entry points that create it. Overloads without a
 * component argument add DataBindingUtil's default component and forward. Every instance therefore
 * comes from inflateInternal or bind with R.layout.home_cultural_dictionary.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_homepage.R;

/**
 * Binding for home_cultural_dictionary: the title and the list of entries.
 */
public abstract class HomeCulturalDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitleLeft;

  protected HomeCulturalDictionaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvTitleLeft = tvTitleLeft;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root. With false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static HomeCulturalDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCulturalDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCulturalDictionaryBinding>inflateInternal(inflater, R.layout.home_cultural_dictionary, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree, so the caller must add getRoot() to its container.
   */
  @NonNull
  public static HomeCulturalDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCulturalDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCulturalDictionaryBinding>inflateInternal(inflater, R.layout.home_cultural_dictionary, null, false, component);
  }

  /**
   * Returns the binding for an existing view tree of this layout instead of inflating a new one.
   */
  public static HomeCulturalDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCulturalDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_cultural_dictionary layout.
    return (HomeCulturalDictionaryBinding)bind(component, view, R.layout.home_cultural_dictionary);
  }
}
