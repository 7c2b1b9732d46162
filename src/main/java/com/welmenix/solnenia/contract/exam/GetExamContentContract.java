/*
 * A presenter takes an ExamContentRequest, and the BaseView-derived view receives the matching
 * ExamContentData through getExamContentSuccess, the only callback declared here.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamContentRequest;
import com.welmenix.solnenia.entity.response.ExamContentData;

public interface GetExamContentContract {
    interface Presenter {
        void getExamContent(ExamContentRequest request);
    }

    interface View extends BaseView {
        void getExamContentSuccess(ExamContentData data);
    }
}
