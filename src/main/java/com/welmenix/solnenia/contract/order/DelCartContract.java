/*
 * Declares the view-presenter pair for deleting from the cart; the success callback carries no
 * payload.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.DelCartRequest;

public interface DelCartContract {

    interface View extends BaseView {

        void delCartSuccess();
    }

    interface Presenter {
        void delCart(DelCartRequest delCartRequest);
    }
}
