/*
 * Declares the view-presenter pair for the lesson package index: the presenter method takes a
 * GetLessonpkgIndexRequest and the view callback receives a GetLessonpkgIndexData, besides
 * BaseView's inherited members.
 */
package com.welmenix.solnenia.contract.lessonpkg;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetLessonpkgIndexRequest;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;

public interface GetLessonpkgIndexContract {

    interface View extends BaseView {

        void getLessonpkgIndexSuccess(GetLessonpkgIndexData lessonpkgIndexData);
    }

    interface Presenter {
        void getLessonpkgIndex(GetLessonpkgIndexRequest getLessonpkgIndexRequest);
    }
}
