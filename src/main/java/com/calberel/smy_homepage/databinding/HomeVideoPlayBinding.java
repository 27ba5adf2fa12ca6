/*
 * Declares the typed view holder for the home_video_play layout, whose only exposed view is the
 * JzvdStdVolumeAfterFullscreenTwo player, plus the static inflate and bind entry points. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * overload inflating R.layout.home_video_play.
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
import com.calberel.uiframework.widget.JzvdStdVolumeAfterFullscreenTwo;

/**
 * Binding for home_video_play: the full-screen video player.
 */
public abstract class HomeVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStdVolumeAfterFullscreenTwo jzTOp;

  /**
   * Keeps the located player view in a final field; _localFieldCount goes to the base class
   * unchanged.
   */
  protected HomeVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStdVolumeAfterFullscreenTwo jzTOp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jzTOp = jzTOp;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static HomeVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeVideoPlayBinding>inflateInternal(inflater, R.layout.home_video_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static HomeVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeVideoPlayBinding>inflateInternal(inflater, R.layout.home_video_play, null, false, component);
  }

  /**
   * Wraps an already inflated home_video_play tree instead of inflating again.
   */
  public static HomeVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_video_play layout.
    return (HomeVideoPlayBinding)bind(component, view, R.layout.home_video_play);
  }
}
