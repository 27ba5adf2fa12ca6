package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calberel.smy_homepage.R;

/**
 * Concrete binding for home_map_guide; it has no variables of its own, so binding only passes on
 * to the included play_layouttwo binding (ilPlay).
 */
public class HomeMapGuideBindingImpl extends HomeMapGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits in lltbody, which carries tag binding_1; its binding takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The 21 passed to IncludedLayouts must equal the array size given to mapBindings in the
    // constructor. A change to one needs the other.
    sIncludes.setIncludes(1,
        new String[] {"play_layouttwo"},
        new int[] {2},
        new int[] {com.calberel.smy_basemodule.R.layout.play_layouttwo});
    // Slot 0 is the DrawerLayout root; the other views with ids take slots 3 to 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llttop, 3);
    sViewsWithIds.put(R.id.lly_back, 4);
    sViewsWithIds.put(R.id.tvTitleLeft, 5);
    sViewsWithIds.put(R.id.imgopen, 6);
    sViewsWithIds.put(R.id.map, 7);
    sViewsWithIds.put(R.id.lltYp, 8);
    sViewsWithIds.put(R.id.tvZddd, 9);
    sViewsWithIds.put(R.id.lltListGuide, 10);
    sViewsWithIds.put(R.id.tvWbz, 11);
    sViewsWithIds.put(R.id.lltDw, 12);
    sViewsWithIds.put(R.id.navView, 13);
    sViewsWithIds.put(R.id.tvDtlx, 14);
    sViewsWithIds.put(R.id.lltRoadMap, 15);
    sViewsWithIds.put(R.id.tvroadMap, 16);
    sViewsWithIds.put(R.id.lltSM, 17);
    sViewsWithIds.put(R.id.tvSM, 18);
    sViewsWithIds.put(R.id.tvXqd, 19);
    sViewsWithIds.put(R.id.rvInterest, 20);
  }

  public HomeMapGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 21 is the root, lltbody, the include and the 18 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private HomeMapGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order. Slot 1 is lltbody, found by its tag rather
    // than by an id. Slot 2 holds the included binding object, not a view.
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.calberel.smy_basemodule.databinding.PlayLayouttwoBinding) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.amap.api.maps.MapView) bindings[7]
        , (com.google.android.material.navigation.NavigationView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        );
    // The root and lltbody were found by their tags, so both tags are cleared.
    this.drawerLayout.setTag(null);
    this.lltbody.setTag(null);
    setRootTag(root);
    // ilPlay is already set by the super call above, which matters because invalidateAll calls
    // ilPlay.invalidateAll().
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag 0x1L stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    // The included binding is invalidated too, so a full rebind also refreshes the bar.
    ilPlay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included bar counts as pending work here.
    if (ilPlay.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so that LiveData bound inside the include follows the same lifecycle.
    ilPlay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields of its own; changes inside the include are handled by its binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Own flags are cleared first, then the include runs its pending bindings in the same pass.
    executeBindingsOn(ilPlay);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
