package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BindPhoneOrEmailRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;

/**
 * Binds a phone number or e-mail address to the account, after an SMS code was sent.
 */
public interface BindPhoneOrEmailContract {

    interface View extends BaseView {
        void onGetSmsCodeSuccess();
        void bindPhoneOrEmailSuccess();
    }

    interface Presenter {
        void getSmsCode(SmsCodeRequest request);
        void bindPhoneOrEmail(BindPhoneOrEmailRequest request);
    }
}
