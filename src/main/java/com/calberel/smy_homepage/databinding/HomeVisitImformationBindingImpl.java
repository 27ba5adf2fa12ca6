/*
 * Binds one ScenicDetailBean to four text views and keeps references to the 29 slots of the
 * home_visit_imformation layout. The public constructor has mapBindings fill a 29-slot array from
 * the view tree. The private constructor hands those slots to the superclass and schedules a first
 * bind. setMViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and writes the texts. The
 * bean is read only inside executeBindings, so edits to a bean already set show up only after
 * another set or invalidateAll.
 */
package com.calberel.smy_homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_homepage.BR;
import com.calberel.smy_homepage.R;

/**
 * Concrete binding for home_visit_imformation; its variable mViewModel fills the name, th_name,
 * address and audio length.
 */
public class HomeVisitImformationBindingImpl extends HomeVisitImformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot index in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the NestedScrollView root, so the views with ids take slots 1 to 28 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cltBanner, 1);
    sViewsWithIds.put(R.id.imgfm, 2);
    sViewsWithIds.put(R.id.jzTOp, 3);
    sViewsWithIds.put(R.id.jzTOpview, 4);
    sViewsWithIds.put(R.id.tvOne, 5);
    sViewsWithIds.put(R.id.tvScenicName, 6);
    sViewsWithIds.put(R.id.tvtycy, 7);
    sViewsWithIds.put(R.id.layoutAudio, 8);
    sViewsWithIds.put(R.id.ivAudio, 9);
    sViewsWithIds.put(R.id.tvTime, 10);
    sViewsWithIds.put(R.id.tvJj, 11);
    sViewsWithIds.put(R.id.layoutIntro, 12);
    sViewsWithIds.put(R.id.webview, 13);
    sViewsWithIds.put(R.id.viewGredientWhite, 14);
    sViewsWithIds.put(R.id.viewOck, 15);
    sViewsWithIds.put(R.id.lltCheckAll, 16);
    sViewsWithIds.put(R.id.tvCheckAll, 17);
    sViewsWithIds.put(R.id.tvDz, 18);
    sViewsWithIds.put(R.id.tvCkdt, 19);
    sViewsWithIds.put(R.id.tvTwo, 20);
    sViewsWithIds.put(R.id.lltBott, 21);
    sViewsWithIds.put(R.id.tvTI, 22);
    sViewsWithIds.put(R.id.tvOH, 23);
    sViewsWithIds.put(R.id.tvAF, 24);
    sViewsWithIds.put(R.id.tvWB, 25);
    sViewsWithIds.put(R.id.tvPN, 26);
    sViewsWithIds.put(R.id.tvNxq, 27);
    sViewsWithIds.put(R.id.rvTop, 28);
  }

  public HomeVisitImformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 29 covers the root plus the views with ids and must match the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private HomeVisitImformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the order of the superclass constructor's parameters, not slot order, so
    // ivAudio (slot 9) comes third; a cast naming a slot of another view type throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (cn.jzvd2.MyJzvdStd) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.webkit.WebView) bindings[13]
        );
    // The root is the scrollView field itself, so its tag is cleared there.
    this.scrollView.setTag(null);
    // Stores this binding as the root's tag so the binding can later be found from the view.
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
    // executeBindings, so the texts are written even if no bean is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: 0x2 already makes executeBindings rewrite every text, so any
        // earlier bit adds nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings has not yet run for the latest change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only mViewModel is accepted; other ids return false so callers can tell the variable was
    // not taken.
    if (BR.mViewModel == variableId) {
      // A non-ScenicDetailBean throws ClassCastException; null is accepted and clears the texts on
      // the next bind.
      setMViewModel((com.calberel.smy_basemodule.model.ScenicDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMViewModel(@Nullable ScenicDetailBean MViewModel) {
    this.mMViewModel = MViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2: right after the constructor the flags are 0x2, and here they
      // become 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setMViewModel that lands during
      // this bind sets a fresh bit and is bound on a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so all four texts come from the same bean, even if the field is
    // replaced meanwhile.
    ScenicDetailBean mViewModel = mMViewModel;
    String mViewModelName = null;
    String mViewModelThName = null;
    String mViewModelAddress = null;
    String mViewModelInfoAudioTime = null;

    // 0x3 covers both bits: flags 0x1 (bean set) or 0x2 (invalidateAll) rewrite the texts; 0
    // leaves them as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean, or a bean without info, leaves the matching texts empty.
      if (mViewModel != null) {
        mViewModelName = mViewModel.getName();
        mViewModelThName = mViewModel.getTh_name();
        mViewModelAddress = mViewModel.getAddress();
        if (mViewModel.getInfo() != null) {
          mViewModelInfoAudioTime = mViewModel.getInfo().getAudio_time();
        }
      }
      // setText runs even with null values, so an earlier bean's texts are cleared rather than
      // kept.
      this.tvOne.setText(mViewModelName);
      this.tvScenicName.setText(mViewModelThName);
      this.tvTwo.setText(mViewModelAddress);
      this.tvTime.setText(mViewModelInfoAudioTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
