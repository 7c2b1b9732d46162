/*
 * Pairs order deletion from a DeleteOrderRequest with a view callback, deleteOrder(String id),
 * that receives only an id string.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.DeleteOrderRequest;

public interface DeleteOrderContract {
    interface Presenter {
        void deleteOrder(final DeleteOrderRequest deleteOrderRequest);
    }

    interface View extends BaseView{
        void deleteOrder(String id);

    }
}
