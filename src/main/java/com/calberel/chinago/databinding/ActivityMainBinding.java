/*
 * Typed handle on the activity_main view tree. The eight public final fields give direct access to
 * its views and are filled once by the constructor, which ActivityMainBindingImpl calls with views
 * taken from the inflated tree. The inflate overloads go through ViewDataBinding.inflateInternal,
 * bind wraps a view that is already inflated, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberel.chinago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import com.calberel.chinago.R;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;

/**
 * Binding for activity_main: the tab host, the status-bar spacer and the views of the audio bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AudioPlayButton audioPlayButton;

  @NonNull
  public final ConstraintLayout cltplay;

  @NonNull
  public final LinearLayout layoutAudioInfo;

  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScenicName;

  /**
   * ActivityMainBindingImpl passes 0 for _localFieldCount, and the views arrive in this parameter
   * order, not in slot order: audioPlayButton comes first but sits in slot 4.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayButton audioPlayButton, ConstraintLayout cltplay, LinearLayout layoutAudioInfo,
      FragmentTabHost tabhost, View toolbar, TextView tvDetail, TextView tvName,
      TextView tvScenicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayButton = audioPlayButton;
    this.cltplay = cltplay;
    this.layoutAudioInfo = layoutAudioInfo;
    this.tabhost = tabhost;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvScenicName = tvScenicName;
  }

  /**
   * The nullable root and attachToRoot are passed through unchanged, with the default component
   * added.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and hands it to inflateInternal unchanged, with the
   * activity_main layout id fixed.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is returned unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Unlike inflate, this needs a view that already exists; the mapper checks its tag against
   * activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the mapper returns an ActivityMainBindingImpl for this layout id.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
