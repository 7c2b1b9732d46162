/*
 * Pairs a view that supplies a lesson id and a request and receives LessonDetails with a presenter
 * whose getLessonDetails takes no arguments.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.LessonDetails;
import com.welmenix.solnenia.entity.request.BaseRequest;

public interface DetailsContract {

    interface View extends BaseView {

        String getLessonId();

        BaseRequest getRequest();

        void onSuccess(LessonDetails details);

    }

    interface Presenter {
        void getLessonDetails();
    }
}
