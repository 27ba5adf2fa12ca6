package com.calberel.uiframework.widget.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Tab pages: getItem returns the fragment given at that position, titled from the titles list.
 * Each adapter shows its own fragments (a new adapter on the same pager replaces the pages of the
 * old one), so getItem is always the page on screen. The activity argument is accepted for the
 * callers' signature and not needed here.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    /**
     * The activity is not stored. Both lists are kept by reference, and titles must cover every
     * fragment or getPageTitle throws.
     */
    public PagerAdapter(FragmentManager fm, Activity activity, List<Fragment> fragments, List<String> titles) {
        // Off-screen pages have their fragments destroyed and their state saved, unlike
        // CommonFragmentPageAdapter.
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
