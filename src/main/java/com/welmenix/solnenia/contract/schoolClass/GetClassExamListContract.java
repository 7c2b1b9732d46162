/*
 * Pairs a presenter that sends a ClassExamListRequest with a view whose success callback receives
 * the results as an ArrayList of ClassExamListData entries, one per item.
 */
package com.welmenix.solnenia.contract.schoolClass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ClassExamListRequest;
import com.welmenix.solnenia.entity.response.ClassExamListData;

import java.util.ArrayList;

public interface GetClassExamListContract {

    interface Presenter  {
        void getClassExamList(ClassExamListRequest request);
    }

    interface View extends BaseView {
        void getClassExamListSuccess(ArrayList<ClassExamListData> classExamListDatas);
    }
}
