/*
 * Builds the home_audio_guide binding from an inflated tree in three steps. The static block maps
 * each view id to a slot, mapBindings walks the tree to fill an array of 21 views, and the private
 * constructor casts each slot to the type the base class expects. The layout binds no variables
 * and observes no fields. So the rebind cycle of invalidateAll, requestRebind and executeBindings
 * only raises and clears mDirtyFlags, which is guarded by the instance lock.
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
 * Concrete binding for home_audio_guide; it has no variables, so executeBindings only clears
 * flags.
 */
public class HomeAudioGuideBindingImpl extends HomeAudioGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the NestedScrollView root; the twenty views with ids take slots 1 to 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvZbt, 1);
    sViewsWithIds.put(R.id.tvBpotsVnt, 2);
    sViewsWithIds.put(R.id.tvSc, 3);
    sViewsWithIds.put(R.id.layoutDownload, 4);
    sViewsWithIds.put(R.id.progressButton, 5);
    sViewsWithIds.put(R.id.ivDownload, 6);
    sViewsWithIds.put(R.id.tvDownloadStatus, 7);
    sViewsWithIds.put(R.id.tvSizi, 8);
    sViewsWithIds.put(R.id.tvXzjy, 9);
    sViewsWithIds.put(R.id.tvZsdlj, 10);
    sViewsWithIds.put(R.id.cltListGuide, 11);
    sViewsWithIds.put(R.id.tvlbdlBt, 12);
    sViewsWithIds.put(R.id.tvLbdl, 13);
    sViewsWithIds.put(R.id.viewLbdl, 14);
    sViewsWithIds.put(R.id.cltMapGuide, 15);
    sViewsWithIds.put(R.id.tvDtdlBt, 16);
    sViewsWithIds.put(R.id.tvDtdl, 17);
    sViewsWithIds.put(R.id.viewDtdl, 18);
    sViewsWithIds.put(R.id.lltCUltura, 19);
    sViewsWithIds.put(R.id.tvKnowledge, 20);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public HomeAudioGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 21 covers the root plus the views with ids and must match the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private HomeAudioGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parameter order of the base constructor, not slot order. For example,
    // the first argument is slot 11 because R.id.cltListGuide was put at 11. A wrong index either
    // throws ClassCastException or, when the types agree, silently wires the wrong view to the
    // field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clearing the root's tag removes the marker used to find it during mapping. setRootTag then
    // stores this binding on the root, so a later bind on the same view returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run after the super call, so mDirtyFlags first holds all ones and the
        // constructor's call then sets it to 0x1. Either non-zero value makes hasPendingBindings
        // report true until executeBindings sets it back to 0.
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
