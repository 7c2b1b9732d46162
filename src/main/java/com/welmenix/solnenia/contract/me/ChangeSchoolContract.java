/*
 * Declares the view-presenter pair for changing school: the presenter takes a ChangeSchoolRequest
 * and the view callback receives a ChangeSchoolData, besides BaseView's members.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ChangeSchoolRequest;
import com.welmenix.solnenia.entity.response.ChangeSchoolData;

public interface ChangeSchoolContract {

    interface View extends BaseView {

        void changeSchoolSuccess(ChangeSchoolData changeSchoolData);
    }

    interface Presenter {
        void changeSchool(ChangeSchoolRequest changeSchoolRequest);
    }
}
