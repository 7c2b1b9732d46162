package com.welmenix.solnenia.ui.activity.examplan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Spacing between the rows of the score list: a gap of 10dp under every row.
 */
class ExamPlanScoreItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    ExamPlanScoreItemDecoration(Context context) {
        gap = DensityUtil.dp2px(context, 10f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = gap;
    }
}
