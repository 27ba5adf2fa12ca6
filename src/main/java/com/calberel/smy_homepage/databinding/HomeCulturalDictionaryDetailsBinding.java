/*
 * Holds typed references to the views of the home_cultural_dictionary_details layout: an audio row
 * (AudioPlayButton, SeekBar, progress and duration texts inside layoutAudio), a name text, two
 * images and a WebView. It also offers static entry points that either inflate that layout or
 * attach to a root that is already inflated. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.home_cultural_dictionary_details, and the instance that
 * call returns fills the final fields through the protected constructor. The class declares no
 * bindable variables, so callers use it only to reach views without findViewById.
 */
package com.calberel.smy_homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_homepage.R;

public abstract class HomeCulturalDictionaryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AudioPlayButton audioPlayButton;

  @NonNull
  public final ImageView imgbg;

  @NonNull
  public final ImageView imggb;

  @NonNull
  public final ConstraintLayout layoutAudio;

  @NonNull
  public final SeekBar sbSeekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WebView wbdesc;

  /**
   * Receives each view already located and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass watches, and HomeCulturalDictionaryDetailsBindingImpl passes 0
   * for it.
   */
  protected HomeCulturalDictionaryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AudioPlayButton audioPlayButton, ImageView imgbg, ImageView imggb,
      ConstraintLayout layoutAudio, SeekBar sbSeekbar, TextView tvDuration, TextView tvName,
      TextView tvProgress, WebView wbdesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayButton = audioPlayButton;
    this.imgbg = imgbg;
    this.imggb = imggb;
    this.layoutAudio = layoutAudio;
    this.sbSeekbar = sbSeekbar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.wbdesc = wbdesc;
  }

  /**
   * Supplies the default DataBindingComponent so callers need not pass one. As with
   * LayoutInflater, attachToRoot adds the inflated view to root only when it is true.
   */
  @NonNull
  public static HomeCulturalDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCulturalDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks what is inflated, and the returned binding has this type because of that
    // id.
    return ViewDataBinding.<HomeCulturalDictionaryDetailsBinding>inflateInternal(inflater, R.layout.home_cultural_dictionary_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static HomeCulturalDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCulturalDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCulturalDictionaryDetailsBinding>inflateInternal(inflater, R.layout.home_cultural_dictionary_details, null, false, component);
  }

  /**
   * The view must be the root of a home_cultural_dictionary_details hierarchy for the cast in the
   * overload below to hold.
   */
  public static HomeCulturalDictionaryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCulturalDictionaryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeCulturalDictionaryDetailsBinding)bind(component, view, R.layout.home_cultural_dictionary_details);
  }
}
