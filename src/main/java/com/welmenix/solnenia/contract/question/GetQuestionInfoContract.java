/*
 * Pairs a presenter that sends a GetQuestionInfoRequest with a view whose success callback
 * receives the QuestionInfoData, alongside whatever it inherits from BaseView.
 */
package com.welmenix.solnenia.contract.question;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetQuestionInfoRequest;
import com.welmenix.solnenia.entity.response.QuestionInfoData;

public interface GetQuestionInfoContract {

    interface Presenter {
        void getQuestionInfo(GetQuestionInfoRequest request);
    }

    interface View extends BaseView {
        void getQuestionInfoSuccess(QuestionInfoData data);
    }
}
