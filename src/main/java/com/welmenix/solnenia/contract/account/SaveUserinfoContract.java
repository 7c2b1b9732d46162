package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SaveUserinfoRequest;

/**
 * Saves the edited profile of the logged-in user.
 */
public interface SaveUserinfoContract {

    interface View extends BaseView {
        void onSaveUserinfoSuccess();
    }

    interface Presenter {
        void saveUserinfo(SaveUserinfoRequest request);
    }
}
