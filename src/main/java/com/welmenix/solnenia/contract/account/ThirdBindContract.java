package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ThirdbindRequest;

/**
 * Binds a third-party account (of the given type and open id) to the logged-in user.
 */
public interface ThirdBindContract {

    interface View extends BaseView {
        void bindSuccess(int type, String openId);
    }

    interface Presenter {
        void bindinfo(ThirdbindRequest request);
    }
}
