/*
 * A presenter takes a GetExamPlanIndexRequest, and the view, built on BaseView, receives
 * ExamPlanIndexData through onGetExamPlanIndex, the only callback it declares.
 */
package com.welmenix.solnenia.contract.examplan;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetExamPlanIndexRequest;
import com.welmenix.solnenia.entity.response.ExamPlanIndexData;

public interface GetExamPlanIndexContract {

    interface Presenter {
        void getExamPlanIndex(GetExamPlanIndexRequest request);
    }

    interface View extends BaseView {
        void onGetExamPlanIndex(ExamPlanIndexData examPlanIndexData);
    }
}
