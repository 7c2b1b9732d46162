/*
 * A presenter takes a GetMyLessonRequest, and the BaseView-derived view receives GetMyLessonData
 * through getMyLessonSuccess, the only callback it declares.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetMyLessonRequest;
import com.welmenix.solnenia.entity.response.GetMyLessonData;

public interface GetMyLessonContract {

    interface Presenter {
        void getMyLesson(GetMyLessonRequest getMyLessonRequest);
    }

    interface View extends BaseView {
        void getMyLessonSuccess(GetMyLessonData data);
    }
}
