package com.welmenix.solnenia.contract.account;

import app.model.UserInfo;
import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BindAccountRequest;

/**
 * Binds a third-party sign-in to an existing account; the view gets the bound user.
 */
public interface BindAccountContract {

    interface View extends BaseView {
        void onBindAccountSuccess(UserInfo userInfo);
    }

    interface Presenter {
        void bindAccount(BindAccountRequest request);
    }
}
