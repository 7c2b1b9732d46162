/*
 * Gives every row of MyCouponActivity's coupon list a 15dp inset on the left, top and right.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * My coupon rows: 15dp at the sides and above each row.
 */
class CouponItemDecoration extends RecyclerView.ItemDecoration {

    private final MyCouponActivity activity;

    CouponItemDecoration(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The dp to pixel conversion uses the RecyclerView's context, not the activity field.
        int space = DensityUtil.dip2px(parent.getContext(), 15);
        // A bottom of 0 leaves the last coupon with no space beneath it.
        outRect.set(space, space, space, 0);
    }
}
