/*
 * Declares the view-presenter pair for deleting an order; the success callback carries no payload.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.OrderDelRequest;

public interface OrderDelContract {

    interface View extends BaseView {

        void orderDelSuccess();
    }

    interface Presenter {
        void orderDel(OrderDelRequest orderDelRequest);
    }
}
