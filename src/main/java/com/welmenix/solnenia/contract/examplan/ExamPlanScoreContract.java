/*
 * The presenter call takes no request object, and the BaseView-derived view receives
 * ExamPlanScoreData through onExamPlanScore.
 */
package com.welmenix.solnenia.contract.examplan;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.response.ExamPlanScoreData;

public interface ExamPlanScoreContract {

    interface Presenter {
        void examPlanScore();
    }

    interface View extends BaseView {
        void onExamPlanScore(ExamPlanScoreData examPlanScoreData);
    }
}
