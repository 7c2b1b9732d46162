package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetUserinfoRequest;

/**
 * Reloads the logged-in user's info; the view hears only of errors.
 */
public interface GetUserinfoContract {

    interface View extends BaseView {
    }

    interface Presenter {
        void getUserinfo(GetUserinfoRequest request);
    }
}
