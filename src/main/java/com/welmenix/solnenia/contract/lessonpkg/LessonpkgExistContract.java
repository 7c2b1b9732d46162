/*
 * Declares the view-presenter pair for the lesson package existence check: the presenter takes a
 * LessonpkgExistRequest and the view callback receives a LessonpkgExistData.
 */
package com.welmenix.solnenia.contract.lessonpkg;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LessonpkgExistRequest;
import com.welmenix.solnenia.entity.response.LessonpkgExistData;

public interface LessonpkgExistContract {

    interface View extends BaseView {

        void lessonpkgExistSuccess(LessonpkgExistData lessonpkgExistData);
    }

    interface Presenter {
        void lessonpkgExist(LessonpkgExistRequest lessonPkgExistRequest);
    }
}
