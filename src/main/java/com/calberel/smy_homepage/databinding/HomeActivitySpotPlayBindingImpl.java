/*
 * Builds the spot-play binding from an inflated root. mapBindings fills a 26-slot array in one
 * walk of the tree, and the private constructor casts each slot to the view type the parent
 * expects. The binding has no variables or observed fields, so its whole state is one dirty bit
 * under synchronized(this). invalidateAll sets the bit and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;

/**
 * Concrete binding for home_activity_spot_play; it has no variables, so executeBindings only
 * clears flags.
 */
public class HomeActivitySpotPlayBindingImpl extends HomeActivitySpotPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the LinearLayout root; the 25 views with ids take slots 1 to 25 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rlHeader, 2);
    sViewsWithIds.put(R.id.tvBackToTop, 3);
    sViewsWithIds.put(R.id.ivPre15sTop, 4);
    sViewsWithIds.put(R.id.audioPlayButton, 5);
    sViewsWithIds.put(R.id.ivNext15sTop, 6);
    sViewsWithIds.put(R.id.drawLayout, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.layoutPic, 9);
    sViewsWithIds.put(R.id.vpGallery, 10);
    sViewsWithIds.put(R.id.ivBack, 11);
    sViewsWithIds.put(R.id.tvSpotName, 12);
    sViewsWithIds.put(R.id.tvProgress, 13);
    sViewsWithIds.put(R.id.sb_seekbar, 14);
    sViewsWithIds.put(R.id.tvDuration, 15);
    sViewsWithIds.put(R.id.ivPre15s, 16);
    sViewsWithIds.put(R.id.ivPreAudio, 17);
    sViewsWithIds.put(R.id.ivPlay, 18);
    sViewsWithIds.put(R.id.gifLoading, 19);
    sViewsWithIds.put(R.id.ivNextAudio, 20);
    sViewsWithIds.put(R.id.ivNext15s, 21);
    sViewsWithIds.put(R.id.webview, 22);
    sViewsWithIds.put(R.id.gradientWhite, 23);
    sViewsWithIds.put(R.id.tvMap, 24);
    sViewsWithIds.put(R.id.tvArticle, 25);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeActivitySpotPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 26 covers the root plus the views with ids and must match the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private HomeActivitySpotPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments go in the parent constructor's order, not slot order. For example, the first is
    // the AudioPlayButton from slot 5, the fourth is slot 23 passed as a plain View, and the last
    // is the WebView from slot 22.
    super(bindingComponent, root, 0
        , (com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton) bindings[5]
        , (com.calberel.uiframework.widget.DragScrollDetailsLayout) bindings[7]
        , (com.calberel.uiframework.widget.audio.GifView) bindings[19]
        , (android.view.View) bindings[23]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.SeekBar) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (com.calberel.uiframework.widget.CircleIndicatorViewPager) bindings[10]
        , (android.webkit.WebView) bindings[22]
        );
    // Slot 0 is the root itself, kept only so its layout-marker tag can be cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root, so a later bind on the same view can find it.
    setRootTag(root);
    // The bit set here makes the first pending pass run executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used. It replaces the all-ones initial value, which the field
        // initializer sets just after the super call.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every variableId and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and this is never asked to
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
