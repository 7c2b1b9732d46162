/*
 * Declares the view-presenter pair for the user's lesson packages: the presenter takes a
 * GetMyLessonPkgRequest and the view callback receives a GetMyLessonPkgData, besides BaseView's
 * members.
 */
package com.welmenix.solnenia.contract.lessonpkg;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetMyLessonPkgRequest;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;

public interface GetMyLessonpkgContract {

    interface View extends BaseView {

        void getMyLessonpkgSuccess(GetMyLessonPkgData getMyLessonPkgData);
    }

    interface Presenter {
        void getMyLessonpkg(GetMyLessonPkgRequest getMyLessonPkgRequest);
    }
}
