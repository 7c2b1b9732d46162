package com.welmenix.solnenia.contract;

import com.welmenix.solnenia.entity.request.OrderPayRequest;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * Pairs a payment view and presenter; the view receives sign info as a plain Object, while alipay
 * takes it as a String and wxpay as a Gson LinkedTreeMap, so callers must cast to the form each
 * expects.
 */
public interface PayContract {


    interface View extends BaseView{

        void onGetPaySignInfoSuccess(Object target);

    }

    interface Presenter{

        void pay(OrderPayRequest request);

        void alipay(String signInfo);

        void wxpay(LinkedTreeMap<String, Object> signInfo);

        void parseAlipayResult(Map<String, String> result);

    }
}
