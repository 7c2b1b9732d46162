package com.welmenix.solnenia.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for a TabLayout: the pages are added one by one with their tab titles, in tab order. Every
 * page fragment is kept in memory once created.
 */
public class TablayoutPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TablayoutPagerAdapter(FragmentManager fm) {
        // The page fragments react to setUserVisibleHint, so the pager keeps calling it.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Appends a page; its index is the number of pages added before it. Call notifyDataSetChanged
     * when pages are added after the adapter was set on the ViewPager.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
