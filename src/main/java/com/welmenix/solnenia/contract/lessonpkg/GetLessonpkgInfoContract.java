/*
 * Declares the view-presenter pair for lesson package info: the presenter method takes a
 * GetLessonpkgInfoRequest and the view callback receives a GetLessonpkgInfoData, besides
 * BaseView's inherited members.
 */
package com.welmenix.solnenia.contract.lessonpkg;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetLessonpkgInfoRequest;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;

public interface GetLessonpkgInfoContract {

    interface View extends BaseView {

        void getLessonpkgInfoSuccess(GetLessonpkgInfoData getLessonpkgInfoData);
    }

    interface Presenter {
        void getLessonpkgInfo(GetLessonpkgInfoRequest getLessonpkgInfoRequest);
    }
}
