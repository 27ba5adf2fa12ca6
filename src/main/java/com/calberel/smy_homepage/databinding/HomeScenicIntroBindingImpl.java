package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;

/**
 * Concrete binding for home_scenic_intro; it has no variables, so executeBindings only clears
 * flags.
 */
public class HomeScenicIntroBindingImpl extends HomeScenicIntroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts in this tree.
    sIncludes = null;
    // Slot 0 is the LinearLayout root; the three views with ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleLeft, 1);
    sViewsWithIds.put(R.id.tbScenic, 2);
    sViewsWithIds.put(R.id.vpScenic, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeScenicIntroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 4 covers the root plus the views with ids and must match the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeScenicIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the superclass parameters: slot 2, then slot 1, then slot 3.
    super(bindingComponent, root, 0
        , (com.flyco.tablayout_lu.SlidingTabLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag so it is not read as a binding tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Last, so the first rebind is requested only after all fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag 0x1L stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    // Requested outside the lock so the monitor is not held while scheduling.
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
      // Returns true for any id even though nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
