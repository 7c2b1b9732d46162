package com.welmenix.solnenia.ui.activity.coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;

/**
 * A tap on a coupon picks it (a second tap on the picked one drops it); a coupon the server marks
 * not usable (can_use 0) cannot be picked.
 */
class AvailableCouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final AvailableCouponActivity activity;

    AvailableCouponItemClickListener(AvailableCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetAvailableCouponData.AvailableCouponData coupon = activity.adapter.getItem(position);
        if (coupon == null || coupon.can_use != 1) return;
        activity.adapter.selectedPosition = activity.adapter.selectedPosition == position ? -1 : position;
        activity.adapter.notifyDataSetChanged();
    }
}
