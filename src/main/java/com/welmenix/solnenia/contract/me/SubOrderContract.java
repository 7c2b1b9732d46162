/*
 * Pairs order submission from a SubOrderRequest with a view that receives OrderSubSuccessData; the
 * final on the parameter does not bind implementers.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SubOrderRequest;
import com.welmenix.solnenia.entity.response.OrderSubSuccessData;

public interface SubOrderContract {
    interface Presenter {
        void subOrder(final SubOrderRequest request);
    }

    interface View extends BaseView {
        void subOrderSuccess(OrderSubSuccessData data);
    }
}
