/*
 * Holds typed, final references to the views of home_activity_spot_play. Its field names include
 * every field of FragmentSpotPlay1Binding plus the header, toolbar and audio button names of
 * HomeActivitySpotPlay2Binding, along with a DragScrollDetailsLayout, a NestedScrollView and a
 * WebView. It is still a separate class, so code written against the other bindings cannot accept
 * it. Instances come only from the static inflate and bind factories, which call ViewDataBinding
 * with this layout id and DataBindingUtil's default component unless one is passed. A subclass
 * supplies every view once through the protected constructor, and the fields stay fixed from then
 * on.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_homepage.R;
import com.calberel.uiframework.widget.CircleIndicatorViewPager;
import com.calberel.uiframework.widget.DragScrollDetailsLayout;
import com.calberel.uiframework.widget.audio.GifView;

public abstract class HomeActivitySpotPlayBinding extends ViewDataBinding {
  @NonNull
  public final AudioPlayButton audioPlayButton;

  /**
   * Typed as the project's DragScrollDetailsLayout, so its own methods are reachable without
   * casting.
   */
  @NonNull
  public final DragScrollDetailsLayout drawLayout;

  @NonNull
  public final GifView gifLoading;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gradientWhite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext15s;

  @NonNull
  public final ImageView ivNext15sTop;

  @NonNull
  public final ImageView ivNextAudio;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre15s;

  @NonNull
  public final ImageView ivPre15sTop;

  @NonNull
  public final ImageView ivPreAudio;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final SeekBar sbSeekbar;

  /**
   * A NestedScrollView from androidx.core, not the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final ImageView tvBackToTop;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpotName;

  /**
   * Same field name and type as in FragmentSpotPlay1Binding, but this binding owns its own
   * instance from this layout.
   */
  @NonNull
  public final CircleIndicatorViewPager vpGallery;

  /**
   * Typed as android.webkit.WebView, unlike the CustomWebView field of FragmentSpotPlay2Binding,
   * so only platform WebView methods are reachable without a cast.
   */
  @NonNull
  public final WebView webview;

  /**
   * Parameters are sorted by field name. A subclass must pass all the views in exactly this order,
   * because arguments of the same type, such as the many ImageViews, would otherwise land silently
   * in the wrong fields.
   */
  protected HomeActivitySpotPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayButton audioPlayButton, DragScrollDetailsLayout drawLayout, GifView gifLoading,
      View gradientWhite, ImageView ivBack, ImageView ivNext15s, ImageView ivNext15sTop,
      ImageView ivNextAudio, ImageView ivPlay, ImageView ivPre15s, ImageView ivPre15sTop,
      ImageView ivPreAudio, FrameLayout layoutPic, LinearLayout rlHeader, SeekBar sbSeekbar,
      NestedScrollView scrollView, Toolbar toolbar, TextView tvArticle, ImageView tvBackToTop,
      TextView tvDuration, TextView tvMap, TextView tvProgress, TextView tvSpotName,
      CircleIndicatorViewPager vpGallery, WebView webview) {
    // Forwards the component, root and observed-field count to ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayButton = audioPlayButton;
    this.drawLayout = drawLayout;
    this.gifLoading = gifLoading;
    this.gradientWhite = gradientWhite;
    this.ivBack = ivBack;
    this.ivNext15s = ivNext15s;
    this.ivNext15sTop = ivNext15sTop;
    this.ivNextAudio = ivNextAudio;
    this.ivPlay = ivPlay;
    this.ivPre15s = ivPre15s;
    this.ivPre15sTop = ivPre15sTop;
    this.ivPreAudio = ivPreAudio;
    this.layoutPic = layoutPic;
    this.rlHeader = rlHeader;
    this.sbSeekbar = sbSeekbar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvArticle = tvArticle;
    this.tvBackToTop = tvBackToTop;
    this.tvDuration = tvDuration;
    this.tvMap = tvMap;
    this.tvProgress = tvProgress;
    this.tvSpotName = tvSpotName;
    this.vpGallery = vpGallery;
    this.webview = webview;
  }

  @NonNull
  public static HomeActivitySpotPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySpotPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_activity_spot_play. With attachToRoot true the tree joins root; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<HomeActivitySpotPlayBinding>inflateInternal(inflater, R.layout.home_activity_spot_play, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySpotPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySpotPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view that the caller must attach.
    return ViewDataBinding.<HomeActivitySpotPlayBinding>inflateInternal(inflater, R.layout.home_activity_spot_play, null, false, component);
  }

  public static HomeActivitySpotPlayBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySpotPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast narrows it for this layout id.
    return (HomeActivitySpotPlayBinding)bind(component, view, R.layout.home_activity_spot_play);
  }
}
