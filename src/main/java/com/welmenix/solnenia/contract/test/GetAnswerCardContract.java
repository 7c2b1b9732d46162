/*
 * Pairs a presenter that sends an AnswerCardRequest with a view whose success callback receives an
 * AnswerCardBean, alongside the members inherited from BaseView.
 */
package com.welmenix.solnenia.contract.test;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.AnswerCardRequest;
import com.welmenix.solnenia.entity.response.AnswerCardBean;

public interface GetAnswerCardContract {
    interface Presenter{
        void getAnswerCard(AnswerCardRequest getExerciseAnswerCardDataRequest);
    }
    interface View extends BaseView{
        void getAnswerCardSuccess(AnswerCardBean data);
    }
}
