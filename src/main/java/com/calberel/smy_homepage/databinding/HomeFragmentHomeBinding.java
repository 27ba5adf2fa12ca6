/*
 * Holds typed references to the views of the home_fragment_home layout and carries one bindable
 * variable, an ImpressionResponse. The root is a SwipeRefreshLayout, and the layout also holds a
 * NestedScrollView, a Banner, a MyJzvdStd video view, three RecyclerViews and their label texts.
 * The static inflate and bind overloads all resolve to ViewDataBinding calls keyed by
 * R.layout.home_fragment_home, and the returned instance fills the final view fields through the
 * protected constructor. The variable is read through getImpressionResponse and written only
 * through the abstract setImpressionResponse, which HomeFragmentHomeBindingImpl implements.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd2.MyJzvdStd;

import com.calberel.smy_basemodule.model.ImpressionResponse;
import com.calberel.smy_homepage.R;
import com.youth.banner.Banner;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout cltBanner;

  @NonNull
  public final MyJzvdStd jzTOp;

  @NonNull
  public final View jzTOpview;

  @NonNull
  public final LinearLayout lltAll;

  @NonNull
  public final LinearLayout lltHot;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHotMore;

  @NonNull
  public final TextView tvQbjq;

  @NonNull
  public final TextView tvRmjq;

  @NonNull
  public final TextView tvrmcs;

  @NonNull
  public final View viewBro;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final ConstraintLayout viewTitleAll;

  /**
   * Backing field for the bindable variable. Its id, BR.impressionResponse, is what setVariable in
   * HomeFragmentHomeBindingImpl matches to reach the setter.
   */
  @Bindable
  protected ImpressionResponse mImpressionResponse;

  /**
   * Takes each view already cast by the subclass, in the same order as the fields are declared.
   * _localFieldCount counts the observable fields the subclass watches, and
   * HomeFragmentHomeBindingImpl passes 0.
   */
  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout cltBanner, MyJzvdStd jzTOp, View jzTOpview,
      LinearLayout lltAll, LinearLayout lltHot, RecyclerView rvAll, RecyclerView rvHot,
      RecyclerView rvTop, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvHotMore, TextView tvQbjq, TextView tvRmjq, TextView tvrmcs, View viewBro,
      View viewTitle, ConstraintLayout viewTitleAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cltBanner = cltBanner;
    this.jzTOp = jzTOp;
    this.jzTOpview = jzTOpview;
    this.lltAll = lltAll;
    this.lltHot = lltHot;
    this.rvAll = rvAll;
    this.rvHot = rvHot;
    this.rvTop = rvTop;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHotMore = tvHotMore;
    this.tvQbjq = tvQbjq;
    this.tvRmjq = tvRmjq;
    this.tvrmcs = tvrmcs;
    this.viewBro = viewBro;
    this.viewTitle = viewTitle;
    this.viewTitleAll = viewTitleAll;
  }

  /**
   * Subclasses decide how a new value is kept, and the value may be null.
   */
  public abstract void setImpressionResponse(@Nullable ImpressionResponse impressionResponse);

  /**
   * Returns the last value given to the setter, or null if none has been set.
   */
  @Nullable
  public ImpressionResponse getImpressionResponse() {
    return mImpressionResponse;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
   * to root, as with LayoutInflater.
   */
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated, and the returned binding has this type because of
    // it.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root SwipeRefreshLayout gets no layout params until it is
   * added to a container.
   */
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a home_fragment_home hierarchy for the cast in the overload below
   * to hold.
   */
  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
