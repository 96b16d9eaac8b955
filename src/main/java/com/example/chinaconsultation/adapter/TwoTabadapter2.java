package com.example.chinaconsultation.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

//      Fragment 分页适配器
public class TwoTabadapter2 extends FragmentStatePagerAdapter {
    /**
     * getCount follows mList, so mFragments must hold at least as many entries as titles.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mList;

    /**
     * Both lists are kept by reference; their sizes and order must match page for page.
     */
    public TwoTabadapter2(FragmentManager fm, ArrayList<Fragment> mFragments, ArrayList<String> mList) {
        super(fm);
        this.mFragments = mFragments;
        this.mList = mList;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }
}
