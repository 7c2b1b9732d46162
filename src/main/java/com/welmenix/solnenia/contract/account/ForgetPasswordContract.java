package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ModifyPasswordRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;

/**
 * Resets a forgotten password: an SMS code first, then the new password.
 */
public interface ForgetPasswordContract {

    interface View extends BaseView {
        /** uuid identifies the sent code for the password reset; null when the reply has none. */
        void onGetSmsCodeForgetPasswordSuccess(String uuid);
        void onModifyPasswordSuccess();
    }

    interface Presenter {
        void getSmsCodeForgetPassword(SmsCodeRequest request);
        void modifyPassword(ModifyPasswordRequest request);
    }
}
