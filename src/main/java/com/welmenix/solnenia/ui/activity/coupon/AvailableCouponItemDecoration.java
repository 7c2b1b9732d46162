/*
 * Puts a 15dp gap on the left, top and right of every coupon row in the available-coupon list.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Coupon rows: 15dp at the sides and above each row.
 */
class AvailableCouponItemDecoration extends RecyclerView.ItemDecoration {

    private final AvailableCouponActivity activity;

    AvailableCouponItemDecoration(AvailableCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The value is converted from 15dp to pixels with DensityUtil.dip2px using the activity,
        // and this runs again for each row laid out.
        int space = DensityUtil.dip2px(activity, 15);
        // The bottom offset is 0, so a row is spaced from the one above only by its own top
        // offset, and the last row has no gap under it.
        outRect.set(space, space, space, 0);
    }
}
