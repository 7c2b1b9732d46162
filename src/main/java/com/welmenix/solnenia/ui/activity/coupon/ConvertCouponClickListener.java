/*
 * Passes a debounced click on to ConvertCouponActivity; ButterKnife's base class drops rapid
 * repeat taps before doClick is reached.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of ConvertCouponActivity_ViewBinding: hands the click to ConvertCouponActivity.onViewClicked.
 */
class ConvertCouponClickListener extends DebouncingOnClickListener {

    private final ConvertCouponActivity_ViewBinding binding;
    private final ConvertCouponActivity target;

    ConvertCouponClickListener(ConvertCouponActivity_ViewBinding binding, ConvertCouponActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        // ConvertCouponActivity.onViewClicked takes no argument, so the clicked view is dropped
        // here and the handler cannot tell which view fired.
        target.onViewClicked();
    }
}
