/*
 * A presenter takes an ExamKnowRequest, and the BaseView-derived view receives ExamKnowData
 * through getExamKnowSuccess, the only callback declared here.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamKnowRequest;
import com.welmenix.solnenia.entity.response.ExamKnowData;

public interface GetExamKnowContract {

    interface Presenter {
        void getExamKnow(ExamKnowRequest request);
    }

    interface View extends BaseView {
        void getExamKnowSuccess(ExamKnowData data);
    }
}
