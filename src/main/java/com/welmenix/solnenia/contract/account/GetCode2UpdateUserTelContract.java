package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetCode2UpdateUserTelRequest;

/**
 * Sends the SMS code needed to change the bound phone number.
 */
public interface GetCode2UpdateUserTelContract {

    interface View extends BaseView {
        void onGetCode2UpdateUserTelSuccess();
    }

    interface Presenter {
        void getCode2UpdateUserTel(GetCode2UpdateUserTelRequest request);
    }
}
