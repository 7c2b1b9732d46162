/*
 * Declares the view-presenter pair for submitting an order: the presenter takes a SubOrderRequest
 * and the view callback receives a SubOrderData.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SubOrderRequest;
import com.welmenix.solnenia.entity.response.SubOrderData;

public interface SubOrderContract {

    interface View extends BaseView {

        void subOrderSuccess(SubOrderData subOrderData);
    }

    interface Presenter {
        void subOrder(SubOrderRequest subOrderRequest);
    }
}
