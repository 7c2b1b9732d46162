/*
 * A presenter takes an ExamDemandRequest, and the BaseView-based view is answered with
 * ExamDemandData plus two extra values.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamDemandRequest;
import com.welmenix.solnenia.entity.response.ExamDemandData;

public interface GetExamDemandContract {

    interface Presenter {
        void getExamDemand(ExamDemandRequest request);
    }

    interface View extends BaseView {
        /**
         * Along with the data, implementers receive an int questionId and a String referer as
         * separate arguments.
         */
        void getExamDemandSuccess(ExamDemandData data, int questionId, String referer);
    }
}
