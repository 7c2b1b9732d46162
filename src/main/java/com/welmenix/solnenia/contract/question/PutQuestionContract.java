/*
 * Pairs a presenter that submits a PutQuestionRequest with a view notified of success through a
 * callback that carries no data.
 */
package com.welmenix.solnenia.contract.question;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.PutQuestionRequest;

public interface PutQuestionContract {

    interface Presenter{
        void putQuestion(PutQuestionRequest request);
    }

    interface View extends BaseView {
        void putQuestionSuccess();
    }
}
