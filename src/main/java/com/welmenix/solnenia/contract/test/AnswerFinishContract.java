/*
 * Pairs a presenter that submits an AnswerFinishRequest with a view notified through a success
 * callback that carries no data.
 */
package com.welmenix.solnenia.contract.test;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.AnswerFinishRequest;

public interface AnswerFinishContract {

    interface Presenter{
        void answerFinish(AnswerFinishRequest request);
    }

    interface View extends BaseView{
        void onAnswerFinishSuccess();
    }
}
