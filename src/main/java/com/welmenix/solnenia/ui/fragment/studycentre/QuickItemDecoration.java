/*
 * Adds 10dp below every row of a BaseStudyCentreLessonInfoFragment list, and nothing at the sides
 * or above.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Rows of a study-centre list are 10dp apart.
 */
class QuickItemDecoration extends RecyclerView.ItemDecoration {
    private final BaseStudyCentreLessonInfoFragment fragment;

    QuickItemDecoration(BaseStudyCentreLessonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The density comes from the fragment's context, so the fragment must be attached while
        // the list lays out. The last row also gets the 10dp below it.
        outRect.set(0, 0, 0, DensityUtil.dip2px(fragment.getContext(), 10));
    }
}
