/*
 * Pairs a presenter that sends a ClassListRequest with a view whose success callback receives an
 * ArrayList of ClassListData, alongside the members inherited from BaseView.
 */
package com.welmenix.solnenia.contract.schoolClass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ClassListRequest;
import com.welmenix.solnenia.entity.response.ClassListData;

import java.util.ArrayList;

public interface GetClassListContract {

    interface Presenter  {
        void getClassList(ClassListRequest request);
    }

    interface View extends BaseView {
        void getClassListSuccess(ArrayList<ClassListData> classListDatas);
    }
}
