package com.calberel.chinago.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.chinago.R;

/**
 * Concrete binding for guide_activity; it has no variables, so executeBindings only clears flags.
 */
public class GuideActivityBindingImpl extends GuideActivityBinding {

  /**
   * The layout has no include tags, so there are no included bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the FrameLayout root; the banner takes slot 1.
    sViewsWithIds.put(R.id.banner, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public GuideActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots hold the root and the banner. The count must be one more than the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GuideActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observable fields, so the count is 0. bindings[1] is the view with id banner.
    super(bindingComponent, root, 0
        , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root tag so it is not read as a binding tag.
    this.mboundView0.setTag(null);
    // Links the root to this binding so the binding can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0 exists, and setting it marks a rebind as pending.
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
      // The layout declares no variables; any id is accepted and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared under the same lock that invalidateAll and hasPendingBindings use.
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
