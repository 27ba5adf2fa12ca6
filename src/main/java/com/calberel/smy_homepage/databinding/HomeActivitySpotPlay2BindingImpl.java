/*
 * Concrete binding for home_activity_spot_play2, whose root is a ConstraintLayout. The constructor
 * maps the inflated tree into an array once and passes typed slots to the superclass. With no
 * variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only manage
 * one dirty bit and never update views.
 */
package com.calberel.smy_homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberel.smy_homepage.R;

public class HomeActivitySpotPlay2BindingImpl extends HomeActivitySpotPlay2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout; the ten ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tvMap, 3);
        sViewsWithIds.put(R.id.tvArticle, 4);
        sViewsWithIds.put(R.id.rlHeader, 5);
        sViewsWithIds.put(R.id.tvBackToTop, 6);
        sViewsWithIds.put(R.id.ivPre15sTop, 7);
        sViewsWithIds.put(R.id.audioPlayButton, 8);
        sViewsWithIds.put(R.id.ivNext15sTop, 9);
        sViewsWithIds.put(R.id.gradientWhite, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeActivitySpotPlay2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 11 is the root slot plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeActivitySpotPlay2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order. For example, viewPager, the last argument, comes from
        // bindings[2], and gradientWhite is read from bindings[10] as a plain View.
        super(bindingComponent, root, 0
            , (com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.calberel.uiframework.widget.VerticalViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag so setRootTag can then store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes the all-ones initial flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single pending bit under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no views to update, executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
