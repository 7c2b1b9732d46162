/*
 * Pairs a presenter that submits an ExamineMinutelyRequest with a view that is told only of
 * success, with no result data passed back.
 */
package com.welmenix.solnenia.contract.question;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamineMinutelyRequest;

public interface ExamineMinutelyContract {

    interface Presenter{
        void examineMinutely(ExamineMinutelyRequest request);
    }
    interface View extends BaseView{
        void examineMinutelySuccess();
    }
}
