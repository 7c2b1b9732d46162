/*
 * A presenter takes a GetExamPlanListRequest, and the BaseView-derived view receives
 * ExamPlanListData through onGetExamPlanList, its single declared callback.
 */
package com.welmenix.solnenia.contract.examplan;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetExamPlanListRequest;
import com.welmenix.solnenia.entity.response.ExamPlanListData;

public interface GetExamPlanListContract {

    interface Presenter {
        void getExamPlanList(GetExamPlanListRequest request);
    }

    interface View extends BaseView {
        void onGetExamPlanList(ExamPlanListData examPlanListData);
    }
}
