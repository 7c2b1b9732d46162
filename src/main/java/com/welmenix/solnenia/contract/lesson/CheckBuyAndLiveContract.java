/*
 * A presenter takes a CheckBuyAndLiveRequest, and the view, which extends BaseView, receives a
 * BuyAndLiveData result through its single success callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.CheckBuyAndLiveRequest;
import com.welmenix.solnenia.entity.response.BuyAndLiveData;

public interface CheckBuyAndLiveContract {

    interface Presenter {
        void checkBuyAndLive(CheckBuyAndLiveRequest request);
    }

    interface View extends BaseView {
        void checkBuyAndLiveSuccess(BuyAndLiveData data);
    }
}
