/*
 * Declares the view-presenter pair for joining schools: the presenter takes a JoinSchoolsRequest
 * and the view callback receives a JoinSchoolsData, besides BaseView's members.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.JoinSchoolsRequest;
import com.welmenix.solnenia.entity.response.JoinSchoolsData;

public interface JoinSchoolsContract {

    interface View extends BaseView {
        void joinSchoolsSuccess(JoinSchoolsData joinSchoolsData);
    }

    interface Presenter {
        void joinSchools(JoinSchoolsRequest joinSchoolsRequest);
    }
}
