/*
 * Declares the typed view holder for the home_visit_imformation layout, together with one bindable
 * variable of type ScenicDetailBean and the static entry points that create it. The views are
 * located once and stored in final fields. The variable is held in mMViewModel, written through
 * the abstract setMViewModel and read back through getMViewModel. Overloads without a component
 * argument supply DataBindingUtil's default component and forward, so each instance comes from
 * inflateInternal or bind with R.layout.home_visit_imformation.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import cn.jzvd2.MyJzvdStd;

import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_homepage.R;

/**
 * Binding for home_visit_imformation, holding its views and the bound ScenicDetailBean.
 */
public abstract class HomeVisitImformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cltBanner;

  @NonNull
  public final ImageView imgfm;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final MyJzvdStd jzTOp;

  @NonNull
  public final View jzTOpview;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final FrameLayout layoutIntro;

  @NonNull
  public final LinearLayout lltBott;

  @NonNull
  public final LinearLayout lltCheckAll;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAF;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCkdt;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvJj;

  @NonNull
  public final TextView tvNxq;

  @NonNull
  public final TextView tvOH;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPN;

  @NonNull
  public final TextView tvScenicName;

  @NonNull
  public final TextView tvTI;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWB;

  @NonNull
  public final TextView tvtycy;

  @NonNull
  public final View viewGredientWhite;

  @NonNull
  public final View viewOck;

  @NonNull
  public final WebView webview;

  /**
   * Holds the last value passed to setMViewModel; it may be null.
   */
  @Bindable
  protected ScenicDetailBean mMViewModel;

  /**
   * Receives the views in the parameter order the concrete subclass casts them in. mMViewModel is
   * not set here, so it stays null until a value is assigned.
   */
  protected HomeVisitImformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cltBanner, ImageView imgfm, ImageView ivAudio, MyJzvdStd jzTOp,
      View jzTOpview, LinearLayout layoutAudio, FrameLayout layoutIntro, LinearLayout lltBott,
      LinearLayout lltCheckAll, RecyclerView rvTop, NestedScrollView scrollView, TextView tvAF,
      TextView tvCheckAll, TextView tvCkdt, TextView tvDz, TextView tvJj, TextView tvNxq,
      TextView tvOH, TextView tvOne, TextView tvPN, TextView tvScenicName, TextView tvTI,
      TextView tvTime, TextView tvTwo, TextView tvWB, TextView tvtycy, View viewGredientWhite,
      View viewOck, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltBanner = cltBanner;
    this.imgfm = imgfm;
    this.ivAudio = ivAudio;
    this.jzTOp = jzTOp;
    this.jzTOpview = jzTOpview;
    this.layoutAudio = layoutAudio;
    this.layoutIntro = layoutIntro;
    this.lltBott = lltBott;
    this.lltCheckAll = lltCheckAll;
    this.rvTop = rvTop;
    this.scrollView = scrollView;
    this.tvAF = tvAF;
    this.tvCheckAll = tvCheckAll;
    this.tvCkdt = tvCkdt;
    this.tvDz = tvDz;
    this.tvJj = tvJj;
    this.tvNxq = tvNxq;
    this.tvOH = tvOH;
    this.tvOne = tvOne;
    this.tvPN = tvPN;
    this.tvScenicName = tvScenicName;
    this.tvTI = tvTI;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.tvWB = tvWB;
    this.tvtycy = tvtycy;
    this.viewGredientWhite = viewGredientWhite;
    this.viewOck = viewOck;
    this.webview = webview;
  }

  /**
   * Setting a value schedules a rebind that shows the area's names, address and audio length.
   */
  public abstract void setMViewModel(@Nullable ScenicDetailBean mViewModel);

  /**
   * Returns the field itself with no copy or check, so it is null until the subclass assigns it.
   */
  @Nullable
  public ScenicDetailBean getMViewModel() {
    return mMViewModel;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static HomeVisitImformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A component other than the default lets a custom DataBindingComponent supply the binding
   * adapters used for this layout.
   */
  @NonNull
  @Deprecated
  public static HomeVisitImformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeVisitImformationBinding>inflateInternal(inflater, R.layout.home_visit_imformation, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static HomeVisitImformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HomeVisitImformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeVisitImformationBinding>inflateInternal(inflater, R.layout.home_visit_imformation, null, false, component);
  }

  /**
   * Wraps a tree already inflated from home_visit_imformation instead of inflating again.
   */
  public static HomeVisitImformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVisitImformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_visit_imformation layout.
    return (HomeVisitImformationBinding)bind(component, view, R.layout.home_visit_imformation);
  }
}
