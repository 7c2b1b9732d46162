/*
 * Pairs a presenter that sends a GetQuestionIndexRequest with a view that receives the resulting
 * QuestionIndexData through its success callback and also inherits BaseView.
 */
package com.welmenix.solnenia.contract.question;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetQuestionIndexRequest;
import com.welmenix.solnenia.entity.response.QuestionIndexData;

public interface GetQuestionIndexContract {

    interface Presenter{
        void getQuestionIndex(GetQuestionIndexRequest request);
    }

    interface View extends BaseView{
        void getQuestionIndexSuccess(QuestionIndexData data);
    }
}
