/*
 * Holds final references to the fifteen views with ids in the user_activity_download layout, plus
 * the static entry points that create or attach them. The inflate overloads build the layout from
 * a LayoutInflater. The bind overloads wrap a view already inflated from it. Every path reaches
 * ViewDataBinding with R.layout.user_activity_download, and the overloads without a component pass
 * DataBindingUtil's default one. The fields are set only in the protected constructor, so each
 * reference stays the same view for the binding's life.
 */
package com.calberel.smy_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_user.R;

/**
 * Binding for user_activity_download: the mode bar, the downloaded-only switch, the list with its
 * empty view and the two confirm bars.
 */
public abstract class UserActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final CheckBox cbOnlyDownloaded;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutDownloaded;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llCheckAllWrapper;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ListView lvDownloadList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCountLoaded;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPatchDelete;

  @NonNull
  public final TextView tvPatchDownload;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * UserActivityDownloadBindingImpl passes 0. The views must arrive in this exact parameter order,
   * which is the alphabetical order of the field names, not the layout order.
   */
  protected UserActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckAll, CheckBox cbOnlyDownloaded, ImageView ivBack,
      LinearLayout layoutDownloaded, LinearLayout layoutEmpty, LinearLayout llCheckAllWrapper,
      LinearLayout llDelete, LinearLayout llDownload, ListView lvDownloadList,
      RelativeLayout toolbar, TextView tvCountLoaded, TextView tvDelete, TextView tvDownload,
      TextView tvPatchDelete, TextView tvPatchDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.cbOnlyDownloaded = cbOnlyDownloaded;
    this.ivBack = ivBack;
    this.layoutDownloaded = layoutDownloaded;
    this.layoutEmpty = layoutEmpty;
    this.llCheckAllWrapper = llCheckAllWrapper;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.lvDownloadList = lvDownloadList;
    this.toolbar = toolbar;
    this.tvCountLoaded = tvCountLoaded;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvPatchDelete = tvPatchDelete;
    this.tvPatchDownload = tvPatchDownload;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only uses root to build the layout
   * params.
   */
  @NonNull
  public static UserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the result is cast without a further
    // check here.
    return ViewDataBinding.<UserActivityDownloadBinding>inflateInternal(inflater, R.layout.user_activity_download, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's XML layout params have nothing to be resolved against.
   */
  @NonNull
  public static UserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityDownloadBinding>inflateInternal(inflater, R.layout.user_activity_download, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static UserActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_activity_download layout.
    return (UserActivityDownloadBinding)bind(component, view, R.layout.user_activity_download);
  }
}
