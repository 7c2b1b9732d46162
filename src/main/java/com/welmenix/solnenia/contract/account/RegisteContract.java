/*
 * Pairs a registration view with its presenter; the presenter requests an SMS code and submits
 * registration, and the view gets a no-argument callback for each success.
 */
package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.RegisteRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;

public interface RegisteContract {

    interface View extends BaseView{

        void onGetSmsCodeSuccess();

        void onRegisterSuccess();
    }

    interface Presenter{

        void getSmsCode(SmsCodeRequest request);

        void register(RegisteRequest request);
    }
}
