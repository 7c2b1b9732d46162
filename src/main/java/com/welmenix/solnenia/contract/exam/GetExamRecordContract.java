/*
 * A presenter takes an ExamRecordRequest, and the BaseView-based view receives ExamRecordData
 * through getExamRecordSuccess, the only callback declared here.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamRecordRequest;
import com.welmenix.solnenia.entity.response.ExamRecordData;

public interface GetExamRecordContract {

    interface Presenter {
        void getExamRecord(ExamRecordRequest request);
    }

    interface View extends BaseView {
        void getExamRecordSuccess(ExamRecordData data);
    }
}
