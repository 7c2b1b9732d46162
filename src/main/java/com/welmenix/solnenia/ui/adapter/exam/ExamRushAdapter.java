/*
 * Pages through ExerciseView fragments held in a list the caller supplies. setExercises must be
 * called before addExercises, getCount or getItem, since they use the list directly. Only the
 * current page's fragment is resumed. getItemPosition always returns POSITION_NONE, so after
 * notifyDataSetChanged the pager rebuilds every page, and removals or additions then show up.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welmenix.solnenia.exercise.view.page.ExerciseView;

import java.util.ArrayList;

public class ExamRushAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ExerciseView> exerciseViews;

    public ExamRushAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 添加题目
     * @param exerciseViews
     */
    public void addExercises(ArrayList<ExerciseView> exerciseViews) {
        this.exerciseViews.addAll(exerciseViews);
    }

    /**
     * 删除包含的题目
     * @param position
     */
    public ExerciseView removeExercise(int position) {
        // A missing list or an out-of-range position returns null instead of throwing; after a
        // removal the caller still has to notify the pager.
        if (exerciseViews != null && position >= 0 && position < exerciseViews.size()) {
            return exerciseViews.remove(position);
        } else {
            return null;
        }
    }

    public void setExercises(ArrayList<ExerciseView> exerciseViews) {
        this.exerciseViews = exerciseViews;
    }

    @Override
    public int getCount() {
        return exerciseViews.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return exerciseViews.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
