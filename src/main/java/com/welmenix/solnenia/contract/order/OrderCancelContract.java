/*
 * Declares the view-presenter pair for cancelling an order; the presenter takes an
 * OrderCancelRequest and the success callback carries no payload.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.OrderCancelRequest;

public interface OrderCancelContract {

    interface View extends BaseView {

        void orderCancelSuccess();
    }

    interface Presenter {
        void orderCancel(OrderCancelRequest orderCancelRequest);
    }
}
