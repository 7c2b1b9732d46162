/*
 * Pairs a presenter that sends a GetClassCountRequest with a view whose success callback receives
 * the GetClassCountData, alongside the members it inherits from BaseView.
 */
package com.welmenix.solnenia.contract.schoolClass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetClassCountRequest;
import com.welmenix.solnenia.entity.response.GetClassCountData;

public interface GetClassCountContract {

    interface Presenter{
        void getClassCount(GetClassCountRequest request);
    }

    interface View extends BaseView{
        void getClassCountSuccess(GetClassCountData classCountData);
    }
}
