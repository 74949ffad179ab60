package com.bralevo.xiaoyexb.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * MainActivity's pages, one fragment each, kept in the given order.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list;

    public PagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        // The one-argument constructor keeps setUserVisibleHint calls, which tell a page it shows.
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
