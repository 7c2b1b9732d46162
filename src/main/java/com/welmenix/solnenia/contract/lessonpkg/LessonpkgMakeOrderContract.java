/*
 * Declares the view-presenter pair for making a lesson package order: the presenter takes a
 * LessonpkgMakeOrderRequest and the view callback receives a LessonpkgMakeOrderData.
 */
package com.welmenix.solnenia.contract.lessonpkg;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LessonpkgMakeOrderRequest;
import com.welmenix.solnenia.entity.response.LessonpkgMakeOrderData;

public interface LessonpkgMakeOrderContract {

    interface View extends BaseView {

        void lessonpkgMakeOrderSuccess(LessonpkgMakeOrderData lessonpkgMakeOrderData);
    }

    interface Presenter {
        void lessonpkgMakeOrder(LessonpkgMakeOrderRequest lessonpkgMakeOrderRequest);
    }
}
