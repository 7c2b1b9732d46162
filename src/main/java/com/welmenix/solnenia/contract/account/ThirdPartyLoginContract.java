package com.welmenix.solnenia.contract.account;

import app.model.UserInfo;
import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ThirdPartyLoginRequest;

/**
 * Logs in with a third-party account; the view gets the user with the request's open id and state.
 */
public interface ThirdPartyLoginContract {

    interface View extends BaseView {
        void onThirdLoginSuccess(UserInfo info, String openid, int state);
    }

    interface Presenter {
        void login(ThirdPartyLoginRequest request);
    }
}
