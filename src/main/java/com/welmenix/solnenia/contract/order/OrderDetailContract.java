/*
 * Declares the view-presenter pair for order detail: the presenter takes an OrderDetailRequest and
 * the view callback receives an OrderDetailData, besides BaseView's members.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.OrderDetailRequest;
import com.welmenix.solnenia.entity.response.OrderDetailData;

public interface OrderDetailContract {

    interface View extends BaseView {

        void getOrderDetailSuccess(OrderDetailData orderDetailData);
    }

    interface Presenter {
        void getOrderDetail(OrderDetailRequest orderDetailRequest);
    }
}
