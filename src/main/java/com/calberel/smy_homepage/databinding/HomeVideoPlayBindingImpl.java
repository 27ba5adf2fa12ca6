/*
 * Builds the home_video_play binding from an inflated tree. mapBindings fills a two-slot array,
 * with the root FrameLayout in slot 0 and the player in slot 1, and the private constructor casts
 * those slots into the fields. With no variables or observed fields, the rebind cycle only sets
 * and clears mDirtyFlags under the instance lock.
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
 * Concrete binding for home_video_play; it has no variables, so executeBindings only clears
 * flags.
 */
public class HomeVideoPlayBindingImpl extends HomeVideoPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the FrameLayout root; the player takes slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jzTOp, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public HomeVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 2 covers the root plus the views with ids and must match the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HomeVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 holds the player because the static block put R.id.jzTOp at 1. The cast throws
    // ClassCastException if the view under that id in the layout has another type.
    super(bindingComponent, root, 0
        , (com.calberel.uiframework.widget.JzvdStdVolumeAfterFullscreenTwo) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set under the lock and requestRebind is called after leaving it, so scheduling
    // the rebind never holds the lock.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
