/*
 * Concrete binding for home_fragment_home: it collects the SwipeRefreshLayout root and seventeen
 * id-bearing views in one pass, passes them to the parent, and stores the ImpressionResponse
 * variable. A single dirty-flag word tracks pending work. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view or reading the variable.
 * setVariable is the generic entry point, and it accepts only the impressionResponse id.
 */
package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.model.ImpressionResponse;
import com.calberel.smy_homepage.BR;
import com.calberel.smy_homepage.R;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so these 17 ids take slots 1 to 17, and mapBindings needs an array of
    // 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.cltBanner, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.jzTOp, 4);
    sViewsWithIds.put(R.id.jzTOpview, 5);
    sViewsWithIds.put(R.id.viewBro, 6);
    sViewsWithIds.put(R.id.lltHot, 7);
    sViewsWithIds.put(R.id.tvrmcs, 8);
    sViewsWithIds.put(R.id.tvHotMore, 9);
    sViewsWithIds.put(R.id.rvHot, 10);
    sViewsWithIds.put(R.id.tvRmjq, 11);
    sViewsWithIds.put(R.id.rvTop, 12);
    sViewsWithIds.put(R.id.lltAll, 13);
    sViewsWithIds.put(R.id.tvQbjq, 14);
    sViewsWithIds.put(R.id.rvAll, 15);
    sViewsWithIds.put(R.id.viewTitle, 16);
    sViewsWithIds.put(R.id.viewTitleAll, 17);
  }

  public HomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks root once and fills the 18 slots. sIncludes is null because nothing here is bound
    // through an included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private HomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order. For example, banner is bindings[3] because
    // R.id.banner maps to 3, and swipeRefreshLayout is bindings[0], the root itself.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (cn.jzvd2.MyJzvdStd) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        );
    // The root is also a public field here, so its tag is cleared through swipeRefreshLayout
    // rather than through a separate root field. setRootTag then associates this binding with
    // root.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value the field initializer gave mDirtyFlags with 0x2 and schedules a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
   * Routes BR.impressionResponse to setImpressionResponse and returns true. Any other id is
   * ignored and reported as false, so callers can tell the layout has no such variable. A value of
   * another type makes the cast throw ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.impressionResponse == variableId) {
      setImpressionResponse((com.calberel.smy_basemodule.model.ImpressionResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference that getImpressionResponse reads back. No flag is changed, so
   * hasPendingBindings is unaffected by this call.
   */
  @Override
  public void setImpressionResponse(@Nullable ImpressionResponse ImpressionResponse) {
    this.mImpressionResponse = ImpressionResponse;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flags under the same lock as invalidateAll, and no view is updated.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
