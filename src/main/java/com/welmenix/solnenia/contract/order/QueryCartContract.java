/*
 * Declares the view-presenter pair for querying the cart: the presenter takes a QueryCartRequest
 * and the view callback receives an ArrayList of ShopCartData entries.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.QueryCartRequest;
import com.welmenix.solnenia.entity.response.ShopCartData;

import java.util.ArrayList;

public interface QueryCartContract {

    interface View extends BaseView {

        void queryCartSuccess(ArrayList<ShopCartData> shopCartDatas);
    }

    interface Presenter {
        void queryCart(QueryCartRequest queryCartRequest);
    }
}
