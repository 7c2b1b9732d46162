/*
 * Backs a fragment pager with a list of fragments held in the adapter. setFragments replaces the
 * list with the given entries, insertFragments and addFragments extend that list, and the pager
 * reads it through getCount and getItem.
 */
package com.welmenix.solnenia.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ExerciseAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public ExerciseAdapter(FragmentManager fm) {
        super(fm);
    }

    public void insertFragments(int index, ArrayList<? extends Fragment> fragments) {
        this.fragments.addAll(index, fragments);
    }

    public void addFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments.addAll(fragments);
    }

    public void setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
    }

    @Override
    public int getCount() {
        // Before any list is set, the pager sees zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position or an unset list yields null instead of throwing.
        return fragments != null && position >= 0 && fragments.size() > position ? fragments.get(position) : null;
    }

}
