/*
 * Covers the cart screen. The presenter lists cart items, deletes them and places a buy-now order,
 * each from its own request type. The view receives the list, the deletion outcome and the
 * BuyNowData.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.request.DelShopcarRequest;
import com.welmenix.solnenia.entity.request.ShopcarListRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.ShopcarData;

import java.util.List;

public interface ShopcarContract {
    interface Presenter {
        void getShopcarList(ShopcarListRequest request);

        void delShopcar(DelShopcarRequest request);

        void buyNow(BuyNowRequest request);
    }

    interface View extends BaseView {
        /**
         * This view method shares its name with the presenter's delShopcar(DelShopcarRequest) but
         * takes a plain string, so the two overloads are not interchangeable.
         */
        void delShopcar(String string);

        void delShopcarSuccess();

        void caculatePrice(double price, boolean isRemove);

        void getShopcarListSuccess(List<ShopcarData> shopcarData);

        void buyNowSuccess(BuyNowData buyNowData);
    }
}
