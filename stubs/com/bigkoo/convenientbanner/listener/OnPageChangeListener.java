/*
 * Stand-in for com.bigkoo.convenientbanner.listener.OnPageChangeListener (ConvenientBanner 2.1.x):
 * the banner's scroll events, and the page index (not the adapter position) once a page settles.
 */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
