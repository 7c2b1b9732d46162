/*
 * Puts 10dp, converted to pixels on each call, above every row of MyOrderAllFragment's order list.
 */
package com.welmenix.solnenia.ui.fragment.order;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Order rows: a 10dp gap above each row.
 */
class MyOrderItemDecoration extends RecyclerView.ItemDecoration {

    private final MyOrderAllFragment fragment;

    MyOrderItemDecoration(MyOrderAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The sides and bottom get no space, and the first row is also pushed 10dp down from the
        // list's top edge.
        outRect.set(0, DensityUtil.dip2px(parent.getContext(), 10), 0, 0);
    }
}
