/*
 * Gives each tile only a left gap, converted from dp to pixels for the parent's context; top,
 * right and bottom stay 0.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Recommended package tiles in a row: 15dp before the first tile, 10dp between tiles.
 */
class LessonPkgItemDecoration extends RecyclerView.ItemDecoration {

    private final StudyCentreRecommendLessonPkgView view;

    LessonPkgItemDecoration(StudyCentreRecommendLessonPkgView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View item, RecyclerView parent, RecyclerView.State state) {
        // Only adapter position 0 gets 15dp; any other value, -1 included, gets 10dp.
        int left = parent.getChildAdapterPosition(item) == 0 ? 15 : 10;
        outRect.set(DensityUtil.dip2px(parent.getContext(), left), 0, 0, 0);
    }
}
