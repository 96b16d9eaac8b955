/*
 * Serves a fixed list of prebuilt fragments to a ViewPager, taking tab titles from a parallel list
 * indexed by the same positions.
 */
package com.example.chinaconsultation.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

//      Fragment 分页适配器
public class TwoTabadapter extends FragmentStatePagerAdapter {
    /**
     * getCount follows mTitles, so mFragments must hold at least as many entries as titles.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mTitles;

    public TwoTabadapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating one, so the same object comes back for
        // a position even after FragmentStatePagerAdapter has dropped it off-screen.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
