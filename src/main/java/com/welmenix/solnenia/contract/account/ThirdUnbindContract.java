package com.welmenix.solnenia.contract.account;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ThirdUnbindRequest;

/**
 * Removes the third-party account of the given type from the logged-in user.
 */
public interface ThirdUnbindContract {

    interface View extends BaseView {
        void unbindSuccess(int type);
    }

    interface Presenter {
        void unbindInfo(ThirdUnbindRequest request);
    }
}
