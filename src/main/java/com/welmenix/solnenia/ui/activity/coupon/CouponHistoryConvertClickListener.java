/*
 * Passes a debounced click on to CouponHistoryActivity.onViewClicked, the handler that the back
 * listener also calls, after ButterKnife's base class has dropped rapid repeats.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of CouponHistoryActivity_ViewBinding: hands the click to CouponHistoryActivity.onViewClicked.
 */
class CouponHistoryConvertClickListener extends DebouncingOnClickListener {

    private final CouponHistoryActivity_ViewBinding binding;
    private final CouponHistoryActivity target;

    CouponHistoryConvertClickListener(CouponHistoryActivity_ViewBinding binding, CouponHistoryActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view lets the shared handler decide which action to take.
        target.onViewClicked(p0);
    }
}
