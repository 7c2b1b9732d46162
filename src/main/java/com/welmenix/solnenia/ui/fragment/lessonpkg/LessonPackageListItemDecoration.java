package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Rows of a package's lesson list: 15dp at the sides and above each row.
 */
class LessonPackageListItemDecoration extends RecyclerView.ItemDecoration {

    private final LessonPackageListFragment fragment;

    LessonPackageListItemDecoration(LessonPackageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DensityUtil.dip2px(parent.getContext(), 15);
        outRect.set(space, space, space, 0);
    }
}
