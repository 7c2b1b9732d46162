/*
 * Declares the view-presenter pair for buying now: the presenter takes a BuyNowRequest and the
 * view callback receives a BuyNowData.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;

public interface BuyNowContract {

    interface View extends BaseView {

        void buyNowSuccess(BuyNowData buyNowData);
    }

    interface Presenter {
        void buyNow(BuyNowRequest buyNowRequest);
    }
}
