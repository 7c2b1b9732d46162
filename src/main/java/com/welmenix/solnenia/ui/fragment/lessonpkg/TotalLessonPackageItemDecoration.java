/*
 * Gives each row of TotalLessonPackageFragment's list 15dp of space on the left, top and right,
 * converted to pixels on every call.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Package store rows: 15dp at the sides and above each row.
 */
class TotalLessonPackageItemDecoration extends RecyclerView.ItemDecoration {

    private final TotalLessonPackageFragment fragment;

    TotalLessonPackageItemDecoration(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DensityUtil.dip2px(parent.getContext(), 15);
        // With a bottom offset of 0, the gap between rows comes only from each row's top offset,
        // so the last row has no space below it.
        outRect.set(space, space, space, 0);
    }
}
