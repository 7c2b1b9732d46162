/*
 * Couples a presenter call taking a GetMyCouponRequest with a BaseView-based view that receives
 * GetMyCouponData through its one success callback.
 */
package com.welmenix.solnenia.contract.coupon;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetMyCouponRequest;
import com.welmenix.solnenia.entity.response.GetMyCouponData;

public interface GetMyCouponContract {

    interface Presenter {
        void getMyCoupon(GetMyCouponRequest request);
    }

    interface View extends BaseView {
        void getMyCouponSuccess(GetMyCouponData data);
    }
}
