/*
 * Defines a purchase-status query whose presenter takes a BuyNowRequest plus a HashMap of strings,
 * and whose view receives a lesson id, a map of that same type and the LessonStatus.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.response.LessonStatus;

import java.util.HashMap;

public interface QueryIsBuyContract {
    interface Presenter {
        void quaryLesson(BuyNowRequest request, HashMap<String, String> paramMap);
    }

    interface View extends BaseView {
        void onQueryResult(String lessonId, HashMap<String, String> paramMap, LessonStatus lessonStatus);
    }
}
