/*
 * Declares a typed handle to the more screen's three id views, plus static ways to get one. The
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.user_fragment_more through inflateInternal. bind wraps a view
 * that is already inflated in the same way. The fields are final and are set once by the protected
 * constructor, which the concrete implementation calls with views it has already cast.
 */
package com.calberel.smy_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.smy_user.R;

/**
 * Binding for user_fragment_more: the title, the menu list and the test-download entry.
 */
public abstract class UserFragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvTestDownload;

  @NonNull
  public final TextView tvmoer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The implementation
   * passes 0 because this layout has no variables.
   */
  protected UserFragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain, TextView tvTestDownload, TextView tvmoer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
    this.tvTestDownload = tvTestDownload;
    this.tvmoer = tvmoer;
  }

  /**
   * When root is non-null and attachToRoot is false, the root only supplies layout params and the
   * inflated view is left unattached.
   */
  @NonNull
  public static UserFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentMoreBinding>inflateInternal(inflater, R.layout.user_fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view with no parent and no layout params taken
    // from a parent.
    return ViewDataBinding.<UserFragmentMoreBinding>inflateInternal(inflater, R.layout.user_fragment_more, null, false, component);
  }

  public static UserFragmentMoreBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_fragment_more layout.
    return (UserFragmentMoreBinding)bind(component, view, R.layout.user_fragment_more);
  }
}
