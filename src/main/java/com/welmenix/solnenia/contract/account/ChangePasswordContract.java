/*
 * The presenter sends a ChangePasswordRequest; its view gets onModifySuccess, which carries no
 * reply data, or BaseView's onError on failure.
 */
package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ChangePasswordRequest;

/**
 * Changes the password of the logged-in user.
 */
public interface ChangePasswordContract {

    interface View extends BaseView {
        void onModifySuccess();
    }

    interface Presenter {
        void modify(ChangePasswordRequest request);
    }
}
