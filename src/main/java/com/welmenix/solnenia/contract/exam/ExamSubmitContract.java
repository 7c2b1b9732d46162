/*
 * A presenter takes an ExamSubmitRequest, and the matching BaseView-based view gets ExamSubmitData
 * back through examSubimtSuccess, the one callback it must implement.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamSubmitRequest;
import com.welmenix.solnenia.entity.response.ExamSubmitData;

public interface ExamSubmitContract {

    interface Presenter {
        void examSubmit(ExamSubmitRequest request);
    }

    interface View extends BaseView {
        void examSubimtSuccess(ExamSubmitData data);
    }
}
