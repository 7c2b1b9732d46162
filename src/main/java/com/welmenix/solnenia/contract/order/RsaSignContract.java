/*
 * Declares the view-presenter pair for the RSA sign call: the presenter takes an RsaSignRequest
 * and the view callback receives an RsaSignData.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.RsaSignRequest;
import com.welmenix.solnenia.entity.response.RsaSignData;

public interface RsaSignContract {

    interface View extends BaseView {

        void rsaSignSuccess(RsaSignData rsaSignData);
    }

    interface Presenter {
        void rsaSign(RsaSignRequest rsaSignRequest);
    }
}
