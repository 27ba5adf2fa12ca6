/*
 * Holds typed, final references to the views of the fragment_spot_play1 layout: a
 * CircleIndicatorViewPager, a FrameLayout, a SeekBar, a GifView and several ImageViews and
 * TextViews. Callers reach them as fields instead of looking each one up. Every static inflate and
 * bind factory routes into ViewDataBinding with the fragment_spot_play1 layout id. When the caller
 * passes no binding component, the factory fills in DataBindingUtil's default component. The
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one exactly once.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;
import com.calberel.uiframework.widget.CircleIndicatorViewPager;
import com.calberel.uiframework.widget.audio.GifView;

public abstract class FragmentSpotPlay1Binding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding keeps pointing at
   * the same view instances for its whole life. Inflating again produces a new binding object
   * rather than updating these fields.
   */
  @NonNull
  public final GifView gifLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext15s;

  @NonNull
  public final ImageView ivNextAudio;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre15s;

  @NonNull
  public final ImageView ivPreAudio;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final SeekBar sbSeekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final CircleIndicatorViewPager vpGallery;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields, and the
   * subclass passes 0. The view arguments are ordered by field name, not by position in the
   * layout, so the subclass must supply them in exactly this order.
   */
  protected FragmentSpotPlay1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GifView gifLoading, ImageView ivBack, ImageView ivNext15s, ImageView ivNextAudio,
      ImageView ivPlay, ImageView ivPre15s, ImageView ivPreAudio, FrameLayout layoutPic,
      SeekBar sbSeekbar, TextView tvDuration, TextView tvProgress, TextView tvSpotName,
      CircleIndicatorViewPager vpGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifLoading = gifLoading;
    this.ivBack = ivBack;
    this.ivNext15s = ivNext15s;
    this.ivNextAudio = ivNextAudio;
    this.ivPlay = ivPlay;
    this.ivPre15s = ivPre15s;
    this.ivPreAudio = ivPreAudio;
    this.layoutPic = layoutPic;
    this.sbSeekbar = sbSeekbar;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSpotName = tvSpotName;
    this.vpGallery = vpGallery;
  }

  @NonNull
  public static FragmentSpotPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_spot_play1 against root. With attachToRoot true the new tree is added to
    // root; with false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSpotPlay1Binding>inflateInternal(inflater, R.layout.fragment_spot_play1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotPlay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view with no parent and no container
    // layout params, so the caller has to attach it.
    return ViewDataBinding.<FragmentSpotPlay1Binding>inflateInternal(inflater, R.layout.fragment_spot_play1, null, false, component);
  }

  public static FragmentSpotPlay1Binding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one, again using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotPlay1Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast narrows it for this layout id.
    return (FragmentSpotPlay1Binding)bind(component, view, R.layout.fragment_spot_play1);
  }
}
