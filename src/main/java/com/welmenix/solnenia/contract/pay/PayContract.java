package com.welmenix.solnenia.contract.pay;

import com.welmenix.solnenia.data.model.PayResult;

/**
 * Paying an order from the pay popup: the presenter fetches the order's signed pay data for the
 * chosen method and the view hands it on (or reports the order settled).
 */
public interface PayContract {

    /** Pay methods as the popup's radio group offers them. */
    int PAY_ALIPAY = 1;
    int PAY_WECHAT = 2;

    interface PayView {
        void showLoading();

        void hideLoading();

        void showError(int code, String msg);

        void onPayResult(PayResult payResult);
    }

    interface PayPresenter {
        void pay(String orderId, int payMethod);
    }
}
