/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner 2.1.x): the view holder
 * of one banner page. The constructor hands the item view to initView; updateUI shows one item.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Finds the page's child views. */
    protected abstract void initView(View itemView);

    /** Shows data on the page; called each time the page is bound. */
    public abstract void updateUI(T data);
}
