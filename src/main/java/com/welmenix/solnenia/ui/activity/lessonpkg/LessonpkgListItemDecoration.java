/*
 * Spaces the package rows of MyLessonpkgActivity by 15dp on the left, top and right of each item.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Package rows of MyLessonpkgActivity: 15dp at the sides and above each row.
 */
class LessonpkgListItemDecoration extends RecyclerView.ItemDecoration {

    private final MyLessonpkgActivity activity;

    LessonpkgListItemDecoration(MyLessonpkgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 15dp is turned into pixels with DensityUtil.dip2px against the activity, and this runs
        // again for every row.
        int space = DensityUtil.dip2px(activity, 15);
        // Bottom is 0: rows are separated only by the next row's top offset, and the final row has
        // nothing below it.
        outRect.set(space, space, space, 0);
    }
}
