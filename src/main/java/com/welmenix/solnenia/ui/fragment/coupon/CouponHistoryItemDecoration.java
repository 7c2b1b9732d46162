/*
 * Sets every row's offsets as the RecyclerView lays it out. The bottom offset is zero, so the gap
 * between two rows comes only from the lower row's top offset.
 */
package com.welmenix.solnenia.ui.fragment.coupon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Coupon history rows: 15dp at the sides and above each row.
 */
class CouponHistoryItemDecoration extends RecyclerView.ItemDecoration {

    private final CouponHistoryFragment fragment;

    CouponHistoryItemDecoration(CouponHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Recomputed on every call from the parent's context so that the pixel size matches the
        // screen density.
        int space = DensityUtil.dip2px(parent.getContext(), 15);
        outRect.set(space, space, space, 0);
    }
}
