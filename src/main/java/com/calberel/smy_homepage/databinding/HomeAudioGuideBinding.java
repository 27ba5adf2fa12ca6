/*
 * Declares the typed view holder for the home_audio_guide layout and the static entry points that
 * create it, either by inflating that layout or by wrapping a tree already inflated from it. Each
 * inflate and bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that takes one. As a result, every creation path ends in
 * inflateInternal or bind with R.layout.home_audio_guide. The view fields are final and set once
 * in the constructor, so callers read them directly after creation.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;

/**
 * Binding for home_audio_guide: story count and length, the offline package button with its
 * progress, and the entries to the list guide, map guide and cultural dictionary.
 */
public abstract class HomeAudioGuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cltListGuide;

  @NonNull
  public final ConstraintLayout cltMapGuide;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final LinearLayout lltCUltura;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final TextView tvBpotsVnt;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvDtdl;

  @NonNull
  public final TextView tvDtdlBt;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvLbdl;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvSizi;

  @NonNull
  public final TextView tvXzjy;

  @NonNull
  public final TextView tvZbt;

  @NonNull
  public final TextView tvZsdlj;

  @NonNull
  public final TextView tvlbdlBt;

  @NonNull
  public final View viewDtdl;

  @NonNull
  public final View viewLbdl;

  /**
   * Receives the views already located in the inflated tree, in the order of this parameter list.
   * _localFieldCount is handed to the base class as the number of observable fields the concrete
   * subclass tracks.
   */
  protected HomeAudioGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cltListGuide, ConstraintLayout cltMapGuide, ImageView ivDownload,
      FrameLayout layoutDownload, LinearLayout lltCUltura, ProgressBar progressButton,
      TextView tvBpotsVnt, TextView tvDownloadStatus, TextView tvDtdl, TextView tvDtdlBt,
      TextView tvKnowledge, TextView tvLbdl, TextView tvSc, TextView tvSizi, TextView tvXzjy,
      TextView tvZbt, TextView tvZsdlj, TextView tvlbdlBt, View viewDtdl, View viewLbdl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltListGuide = cltListGuide;
    this.cltMapGuide = cltMapGuide;
    this.ivDownload = ivDownload;
    this.layoutDownload = layoutDownload;
    this.lltCUltura = lltCUltura;
    this.progressButton = progressButton;
    this.tvBpotsVnt = tvBpotsVnt;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvDtdl = tvDtdl;
    this.tvDtdlBt = tvDtdlBt;
    this.tvKnowledge = tvKnowledge;
    this.tvLbdl = tvLbdl;
    this.tvSc = tvSc;
    this.tvSizi = tvSizi;
    this.tvXzjy = tvXzjy;
    this.tvZbt = tvZbt;
    this.tvZsdlj = tvZsdlj;
    this.tvlbdlBt = tvlbdlBt;
    this.viewDtdl = viewDtdl;
    this.viewLbdl = viewLbdl;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With it false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static HomeAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAudioGuideBinding>inflateInternal(inflater, R.layout.home_audio_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static HomeAudioGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeAudioGuideBinding>inflateInternal(inflater, R.layout.home_audio_guide, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from home_audio_guide instead of inflating a new
   * one.
   */
  public static HomeAudioGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAudioGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_audio_guide layout.
    return (HomeAudioGuideBinding)bind(component, view, R.layout.home_audio_guide);
  }
}
