/*
 * Serves a fixed list of fragments and their tab titles to a ViewPager by position.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a lesson's detail screen: one fragment a tab, titled by the same position in titles.
 */
public class LessonDetailsPageAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments;

    public LessonDetailsPageAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // Only the fragment on screen is resumed. The other pages stay at most STARTED, so work
        // done in onResume runs only for the visible tab.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone. titles needs at least as many entries, or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
