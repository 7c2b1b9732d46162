/*
 * Pairs a presenter call that takes a GetCouponByCodeRequest with a view whose success callback
 * carries no data, only the signal itself.
 */
package com.welmenix.solnenia.contract.coupon;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetCouponByCodeRequest;

public interface GetCouponByCodeContract {

    interface Presenter {
        void getCouponByCode(GetCouponByCodeRequest request);
    }

    interface View extends BaseView {
        void getCouponByCodeSuccess();
    }
}
