/*
 * Adds 10dp below every row of StudyCentreSchoolClassFragment's class list, and nothing at the
 * sides or above.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Rows of the study centre's class list are 10dp apart.
 */
class StudyCentreShoolClassItemDecoration extends RecyclerView.ItemDecoration {
    private final StudyCentreSchoolClassFragment fragment;

    StudyCentreShoolClassItemDecoration(StudyCentreSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The size is converted with the fragment's context, so the fragment must be attached
        // during layout. The last row also gets the gap below it.
        outRect.set(0, 0, 0, DensityUtil.dip2px(fragment.getContext(), 10));
    }
}
