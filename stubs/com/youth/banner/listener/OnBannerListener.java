/*
 * Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4): a tap on a banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
