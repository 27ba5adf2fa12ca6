/*
 * Holds final references to the six views with ids in user_activity_setting, plus the static
 * factories that create or attach them. The inflate overloads inflate the layout, and the bind
 * overloads wrap a view already inflated from it. Every path reaches ViewDataBinding with
 * R.layout.user_activity_setting, and the overloads without a component take DataBindingUtil's
 * default one. The fields are set only in the protected constructor and stay the same views
 * afterwards.
 */
package com.calberel.smy_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_user.R;

/**
 * Binding for user_activity_setting: title bar, the update row and the clear-cache row.
 */
public abstract class UserActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAudioInfo;

  @NonNull
  public final LinearLayout layoutUpate;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * _localFieldCount is the observable field count passed on to ViewDataBinding; the six views
   * come in the alphabetical order of their field names, so a caller must keep that order.
   */
  protected UserActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout layoutAudioInfo, LinearLayout layoutUpate,
      RelativeLayout toolbar, TextView tvCacheSize, TextView tvVersionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutAudioInfo = layoutAudioInfo;
    this.layoutUpate = layoutUpate;
    this.toolbar = toolbar;
    this.tvCacheSize = tvCacheSize;
    this.tvVersionInfo = tvVersionInfo;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only uses root to build the layout
   * params.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's XML layout params have nothing to be resolved against.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static UserActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_activity_setting layout.
    return (UserActivitySettingBinding)bind(component, view, R.layout.user_activity_setting);
  }
}
