package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Lesson rows of the package order screen: 15dp at the sides and above each row.
 */
class LessonItemDecoration extends RecyclerView.ItemDecoration {

    private final LessonpkgMakeOrderActivity activity;

    LessonItemDecoration(LessonpkgMakeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DensityUtil.dip2px(activity, 15);
        outRect.set(space, space, space, 0);
    }
}
