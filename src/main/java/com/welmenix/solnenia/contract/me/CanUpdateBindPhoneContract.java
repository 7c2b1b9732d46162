/*
 * Declares the view-presenter pair for checking whether the bound phone can be updated: the
 * presenter takes a CanUpdateBindPhoneRequest, the view receives CanUpdateBindPhoneData.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.CanUpdateBindPhoneRequest;
import com.welmenix.solnenia.entity.response.CanUpdateBindPhoneData;

public interface CanUpdateBindPhoneContract {

    interface View extends BaseView {

        void canUpdateBindPhoneSuccess(CanUpdateBindPhoneData canUpdateBindPhoneData);
    }

    interface Presenter {
        void canUpdateBindPhone(CanUpdateBindPhoneRequest canUpdateBindPhoneRequest);
    }
}
