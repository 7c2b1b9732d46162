/*
 * Declares the view-presenter pair for evaluating a lesson: the presenter takes an
 * EvaluateLessonRequest and the view callback receives an EvaLuateLessonData, besides BaseView's
 * members.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.EvaluateLessonRequest;
import com.welmenix.solnenia.entity.response.EvaLuateLessonData;

public interface EvaluateLessonContract {

    interface View extends BaseView {

        void evaluateLessonSuccess(EvaLuateLessonData evaLuateLessonData);
    }

    interface Presenter {
        void evaluateLesson(EvaluateLessonRequest evaluateLessonRequest);
    }
}
