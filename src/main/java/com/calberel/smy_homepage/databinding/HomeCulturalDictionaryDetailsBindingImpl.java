/*
 * Concrete binding for home_cultural_dictionary_details: it finds the root and nine id-bearing
 * views in one pass over the inflated tree and passes them to the abstract parent. It then keeps a
 * single dirty-flag word that invalidateAll sets and executeBindings clears. The layout has no
 * variables or expressions, so executeBindings writes nothing to the views, and setVariable and
 * onFieldChange store nothing.
 */
package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;

public class HomeCulturalDictionaryDetailsBindingImpl extends HomeCulturalDictionaryDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 to 9, and mapBindings needs 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.imgbg, 2);
    sViewsWithIds.put(R.id.layoutAudio, 3);
    sViewsWithIds.put(R.id.audioPlayButton, 4);
    sViewsWithIds.put(R.id.sb_seekbar, 5);
    sViewsWithIds.put(R.id.tvProgress, 6);
    sViewsWithIds.put(R.id.tvDuration, 7);
    sViewsWithIds.put(R.id.wbdesc, 8);
    sViewsWithIds.put(R.id.imggb, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public HomeCulturalDictionaryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills a 10-element array using sViewsWithIds. sIncludes is
    // null because no included layout is bound here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeCulturalDictionaryDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example,
    // audioPlayButton is bindings[4] because R.id.audioPlayButton was put at 4 above. A view of
    // another class in a slot makes its cast throw.
    super(bindingComponent, root, 0
        , (com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.webkit.WebView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, and setRootTag then associates this binding with root so it can be
    // found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones by this point. This call
    // replaces that value with 0x1 and schedules a rebind, so hasPendingBindings returns true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Reports every id as set without storing the value, since the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, under the same lock invalidateAll uses, after which hasPendingBindings
   * returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
