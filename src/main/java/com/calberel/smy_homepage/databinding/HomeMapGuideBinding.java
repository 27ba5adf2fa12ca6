/*
 * Holds typed references to the views of the home_map_guide layout: a DrawerLayout with a
 * NavigationView, a MapView, a RecyclerView, an ImageView, several LinearLayouts and text views.
 * It also holds ilPlay, the PlayLayouttwoBinding of a layout included inside this one. The static
 * inflate and bind overloads resolve to ViewDataBinding calls keyed by R.layout.home_map_guide.
 * The constructor registers ilPlay as a contained binding, so a rebind it requests is scheduled
 * through this binding, and both are executed together.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.google.android.material.navigation.NavigationView;
import com.calberel.smy_basemodule.databinding.PlayLayouttwoBinding;
import com.calberel.smy_homepage.R;

public abstract class HomeMapGuideBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This field is a binding, not a View. Its own views are reached through its fields, and its
   * root sits inside this layout.
   */
  @NonNull
  public final PlayLayouttwoBinding ilPlay;

  @NonNull
  public final ImageView imgopen;

  @NonNull
  public final LinearLayout lltDw;

  @NonNull
  public final LinearLayout lltListGuide;

  @NonNull
  public final LinearLayout lltRoadMap;

  @NonNull
  public final LinearLayout lltSM;

  @NonNull
  public final LinearLayout lltYp;

  @NonNull
  public final LinearLayout lltbody;

  @NonNull
  public final LinearLayout llttop;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final MapView map;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TextView tvDtlx;

  @NonNull
  public final TextView tvSM;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvWbz;

  @NonNull
  public final TextView tvXqd;

  @NonNull
  public final TextView tvZddd;

  @NonNull
  public final TextView tvroadMap;

  /**
   * Parameters arrive in the same order as the fields are declared. _localFieldCount is the number
   * of observable fields the concrete subclass watches.
   */
  protected HomeMapGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, PlayLayouttwoBinding ilPlay, ImageView imgopen,
      LinearLayout lltDw, LinearLayout lltListGuide, LinearLayout lltRoadMap, LinearLayout lltSM,
      LinearLayout lltYp, LinearLayout lltbody, LinearLayout llttop, LinearLayout llyBack,
      MapView map, NavigationView navView, RecyclerView rvInterest, TextView tvDtlx, TextView tvSM,
      TextView tvTitleLeft, TextView tvWbz, TextView tvXqd, TextView tvZddd, TextView tvroadMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ilPlay = ilPlay;
    // Must follow the assignment above, because it reads this.ilPlay. Registering ilPlay routes
    // its rebind requests through this binding, so its pending bindings run when this one
    // executes.
    setContainedBinding(this.ilPlay);
    this.imgopen = imgopen;
    this.lltDw = lltDw;
    this.lltListGuide = lltListGuide;
    this.lltRoadMap = lltRoadMap;
    this.lltSM = lltSM;
    this.lltYp = lltYp;
    this.lltbody = lltbody;
    this.llttop = llttop;
    this.llyBack = llyBack;
    this.map = map;
    this.navView = navView;
    this.rvInterest = rvInterest;
    this.tvDtlx = tvDtlx;
    this.tvSM = tvSM;
    this.tvTitleLeft = tvTitleLeft;
    this.tvWbz = tvWbz;
    this.tvXqd = tvXqd;
    this.tvZddd = tvZddd;
    this.tvroadMap = tvroadMap;
  }

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot adds the inflated
   * DrawerLayout tree to root only when it is true.
   */
  @NonNull
  public static HomeMapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the instance ViewDataBinding builds for R.layout.home_map_guide, and that id is why
    // the result has this type.
    return ViewDataBinding.<HomeMapGuideBinding>inflateInternal(inflater, R.layout.home_map_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params until a caller adds it to a
   * container.
   */
  @NonNull
  public static HomeMapGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMapGuideBinding>inflateInternal(inflater, R.layout.home_map_guide, null, false, component);
  }

  /**
   * The view must be the root of a home_map_guide hierarchy for the cast in the overload below to
   * hold.
   */
  public static HomeMapGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMapGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeMapGuideBinding)bind(component, view, R.layout.home_map_guide);
  }
}
