/*
 * Concrete binding for home_list_guide: one pass over the inflated tree fills a nine-slot array.
 * Slot 0 holds the root LinearLayout and slots 1 to 8 hold the views listed in sViewsWithIds. The
 * constructor then hands those views to the parent in its parameter order. With no variables,
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_homepage.R;

public class HomeListGuideBindingImpl extends HomeListGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 8, with 0 reserved for the root, which is why mapBindings is asked for
    // 9 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.common_toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.lly_back, 3);
    sViewsWithIds.put(R.id.tvTitleLeft, 4);
    sViewsWithIds.put(R.id.tvLbdlms, 5);
    sViewsWithIds.put(R.id.lltMapGuide, 6);
    sViewsWithIds.put(R.id.tvWzz, 7);
    sViewsWithIds.put(R.id.rvList, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public HomeListGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // sIncludes is null, so no included-layout bindings are created during the walk.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HomeListGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, commonToolbar is bindings[1] because R.id.common_toolbar maps to 1. Each cast
    // throws if the layout puts a different view class at that id.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, and setRootTag then associates this binding with root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x1 and requests a rebind.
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
   * Returns true for every id without storing the value, since the layout declares no variables.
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
   * Clearing the flags under this lock is all this does, after which hasPendingBindings returns
   * false.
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
