/*
 * The presenter sends a LoginRequest; its view gets onloginSuccess, which carries no data, or
 * BaseView's onError with the code and message.
 */
package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LoginRequest;

/**
 * Logs in with account and password.
 */
public interface LoginContract {

    interface View extends BaseView {
        void onloginSuccess();
    }

    interface Presenter {
        void login(LoginRequest request);
    }
}
