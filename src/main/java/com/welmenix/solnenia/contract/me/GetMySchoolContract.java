/*
 * Declares the view-presenter pair for the user's schools: the presenter takes a
 * GetMySchoolsRequest and the view callback receives an ArrayList of MySchoolsData entries.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetMySchoolsRequest;
import com.welmenix.solnenia.entity.response.MySchoolsData;

import java.util.ArrayList;

public interface GetMySchoolContract {

    interface View extends BaseView {
        void getMySchoolSuccess(ArrayList<MySchoolsData> mySchoolsDatas);
    }

    interface Presenter {
        void getMySchool(GetMySchoolsRequest getMySchoolsRequest);
    }
}
