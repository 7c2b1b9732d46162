/*
 * The presenter takes an exam-list request; unlike the exam-center and exam-type contracts, its
 * view receives a single ExamListData object, not a list.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamListRequest;
import com.welmenix.solnenia.entity.response.ExamListData;

public interface GetExamListContract {

    interface View extends BaseView{

        void getExamListSuccess(ExamListData examList);
    }

    interface Presenter{

        void getExamList(ExamListRequest examListRequest);
    }
}
