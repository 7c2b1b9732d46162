/*
 * Declares order cancellation from a DeleteOrderRequest; the view adds no callbacks, so any
 * feedback must use what BaseView declares.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.DeleteOrderRequest;

public interface CancelOrderContract {
    interface Presenter {
        void cancelOrder(DeleteOrderRequest deleteOrderRequest);
    }

    interface View extends BaseView {
    }
}
