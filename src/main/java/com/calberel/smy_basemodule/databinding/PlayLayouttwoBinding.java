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
 * Binding for play_layouttwo, the audio bar of the map guide; callers reach its views by id, so it
 * holds none.
 */
public abstract class PlayLayouttwoBinding extends ViewDataBinding {
  /**
   * Only the root is bound; the bar views are looked up by id by the screen that includes it.
   */
  protected PlayLayouttwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayLayouttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is the one set with
    // DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayLayouttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. The view is added to it later by
    // the caller.
    return ViewDataBinding.<PlayLayouttwoBinding>inflateInternal(inflater, R.layout.play_layouttwo, root, attachToRoot, component);
  }

  @NonNull
  public static PlayLayouttwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayLayouttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout params until the caller adds it to a
    // container.
    return ViewDataBinding.<PlayLayouttwoBinding>inflateInternal(inflater, R.layout.play_layouttwo, null, false, component);
  }

  public static PlayLayouttwoBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component; it also assumes the view is a
    // play_layouttwo root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayLayouttwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a play_layouttwo layout.
    return (PlayLayouttwoBinding)bind(component, view, R.layout.play_layouttwo);
  }
}
