/*
 * Forwards a debounced click to AvailableCouponActivity.onViewClicked, the method used by every
 * listener in this package that is bound to that activity.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of AvailableCouponActivity_ViewBinding: hands the click to AvailableCouponActivity.onViewClicked.
 */
class HisCouponClickListener extends DebouncingOnClickListener {

    private final AvailableCouponActivity_ViewBinding binding;
    private final AvailableCouponActivity target;

    HisCouponClickListener(AvailableCouponActivity_ViewBinding binding, AvailableCouponActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        // onViewClicked tells this click from those of the back, convert and selected views only
        // by the view passed here.
        target.onViewClicked(p0);
    }
}
