/*
 * Declares the view-presenter pair for updating the bound phone: the presenter takes an
 * UpdateBindPhoneRequest and the view callback receives an UpdateBindPhoneData.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.UpdateBindPhoneRequest;
import com.welmenix.solnenia.entity.response.UpdateBindPhoneData;

public interface UpdateBindPhoneContract {

    interface View extends BaseView {

        void updateBindPhoneSuccess(UpdateBindPhoneData updateBindPhoneData);
    }

    interface Presenter {
        void updateBindPhone(UpdateBindPhoneRequest updateBindPhoneRequest);
    }
}
