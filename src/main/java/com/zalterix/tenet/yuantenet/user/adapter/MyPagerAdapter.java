/*
 * Backs a ViewPager with a list of fragments and a parallel title array. refresh swaps in new
 * fragments and forces every page to be rebuilt.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private int refreshCount;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        // getPageTitle indexes mTitles by the same position, so the array needs at least this many
        // entries.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    // refresh 换入的新 Fragment 需要新的 id 与页面，否则会取回按位置缓存的旧 Fragment
    @Override
    public long getItemId(int position) {
        // With refreshCount 1 and position 2, the id is 4294967298.
        return ((long) refreshCount << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void refresh(List<Fragment> fragments) {

        // Clears and refills the list passed to the constructor in place. The count is bumped
        // before notifying, so getItemId already returns the new ids.
        mFragments.clear();
        mFragments.addAll(fragments);
        refreshCount++;
        notifyDataSetChanged();
    }

}
