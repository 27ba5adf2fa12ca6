package com.calberel.smy_basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.R;

/**
 * Binding for play_layout, the audio bar; callers reach its views by id, so it holds none.
 */
public abstract class PlayLayoutBinding extends ViewDataBinding {
  /**
   * Only the root is bound; the bar views are looked up by id by the screens that include it.
   */
  protected PlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes on the count of observable local fields, which the subclass gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static PlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through data binding gives the root its layout tag, which bind checks.
    return ViewDataBinding.<PlayLayoutBinding>inflateInternal(inflater, R.layout.play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayLayoutBinding>inflateInternal(inflater, R.layout.play_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must carry the play_layout tag.
   */
  public static PlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a play_layout layout.
    return (PlayLayoutBinding)bind(component, view, R.layout.play_layout);
  }
}
