/*
 * Declares the view-presenter pair for evaluating one lesson of an order: the presenter takes an
 * OrderOneLessonEvaluationRequest and the view callback receives an OrderOneLessonEvaluationData,
 * besides BaseView's inherited members.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.OrderOneLessonEvaluationRequest;
import com.welmenix.solnenia.entity.response.OrderOneLessonEvaluationData;

public interface OrderOneLessonEvaluationContract {

    interface View extends BaseView {

        void orderOneLessonEvaluationSuccess(OrderOneLessonEvaluationData orderOneLessonEvaluationData);
    }

    interface Presenter {
        void orderOneLessonEvaluation(OrderOneLessonEvaluationRequest orderOneLessonEvaluationRequest);
    }
}
