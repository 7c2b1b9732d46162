/*
 * A presenter takes an ExamErrorRequest, and the view, extending BaseView, receives ExamErrorData
 * through its single success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamErrorRequest;
import com.welmenix.solnenia.entity.response.ExamErrorData;

public interface GetExamErrorContract {

    interface Presenter {
        void getExamError(ExamErrorRequest request);
    }

    interface View extends BaseView {
        void getExamErrorSuccess(ExamErrorData data);
    }
}
