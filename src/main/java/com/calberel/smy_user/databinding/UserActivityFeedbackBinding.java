/*
 * Holds final references to the four views with ids in user_activity_feedback: the edit box, back
 * icon, toolbar and send text, plus static factories. inflate builds the layout, and bind wraps
 * one already inflated. Both go through ViewDataBinding with the layout id, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.calberel.smy_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_user.R;

/**
 * Binding for user_activity_feedback: title bar, the text box and the send button.
 */
public abstract class UserActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvFeedback;

  /**
   * _localFieldCount is the observable field count passed on to ViewDataBinding; the four views
   * come in the alphabetical order of their field names, and each field is set only here.
   */
  protected UserActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivBack, RelativeLayout toolbar, TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvFeedback = tvFeedback;
  }

  /**
   * attachToRoot true adds the layout to root; false only uses root to build the layout params.
   */
  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's XML layout params have nothing to be resolved against.
   */
  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static UserActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_activity_feedback layout.
    return (UserActivityFeedbackBinding)bind(component, view, R.layout.user_activity_feedback);
  }
}
