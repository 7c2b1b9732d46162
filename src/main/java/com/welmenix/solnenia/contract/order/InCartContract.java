/*
 * Declares the view-presenter pair for adding to the cart; the success callback carries no
 * payload.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.InCartRequest;

public interface InCartContract {

    interface View extends BaseView {

        void inCartSuccess();
    }

    interface Presenter {
        void inCart(InCartRequest inCartRequest);
    }
}
