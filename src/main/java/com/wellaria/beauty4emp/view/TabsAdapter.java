/*
 * Feeds a pager from a fixed fragment list and a parallel array of title string resources, matched
 * by position.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments; the title of page i is the string titleRes[i].
 */
public class TabsAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mFragments;
    private int[] mTitleRes;

    public TabsAdapter(Context context, FragmentManager fm, List<Fragment> fragments, int[] titleRes) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        mTitleRes = titleRes;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the held instance instead of creating one; FragmentPagerAdapter calls getItem
        // only when it has no fragment for that position yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleRes needs at least as many entries as there are fragments: with three fragments and
        // two titles, position 2 throws ArrayIndexOutOfBoundsException.
        return mContext.getString(mTitleRes[position]);
    }
}
