package com.welmenix.solnenia.contract.account;

import app.model.UserInfo;
import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.FinishAccountRequest;

/**
 * Completes the account of a third-party sign-in; the view gets the resulting user.
 */
public interface FinishAccountContract {

    interface View extends BaseView {
        void onFinishAccountSuccess(UserInfo userInfo);
    }

    interface Presenter {
        void finishAccount(FinishAccountRequest request);
    }
}
