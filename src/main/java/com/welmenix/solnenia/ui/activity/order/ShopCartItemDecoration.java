/*
 * Sets each cart row's spacing as RecyclerView item offsets. The offsets are built from a 5dp unit
 * converted to pixels, so the gaps scale with screen density.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenia.commonutil.DensityUtil;

/**
 * Cart rows: 10dp at the sides, 10dp above the first row and 15dp above the others.
 */
class ShopCartItemDecoration extends RecyclerView.ItemDecoration {

    private final ShopCartActivity activity;

    ShopCartItemDecoration(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: if dip2px turns 5dp into 10px, the first row gets 20px left, top and right, and
        // every other row gets 30px on top.
        int unit = DensityUtil.dip2px(activity, 5.0F);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(unit * 2, unit * 2, unit * 2, 0);
        } else {
            // The bottom stays 0 because each row's top offset already makes the gap to the row
            // above.
            outRect.set(unit * 2, unit * 3, unit * 2, 0);
        }
    }
}
