/*
 * Pairs a presenter call that takes a GetAvailableCouponRequest with a BaseView-based view whose
 * success callback receives the resulting GetAvailableCouponData.
 */
package com.welmenix.solnenia.contract.coupon;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetAvailableCouponRequest;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;

public interface GetAvailableCouponContract {

    interface Presenter {
        void getAvailableCoupon(GetAvailableCouponRequest request);
    }

    interface View extends BaseView {
        void getAvailableCouponSuccess(GetAvailableCouponData data);
    }
}
