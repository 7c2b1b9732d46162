/*
 * A presenter takes a GetLessonDetailRequest, and the BaseView-derived view receives
 * LessonDetailData through getLessonDetailSuccess, the only callback declared here.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetLessonDetailRequest;
import com.welmenix.solnenia.entity.response.LessonDetailData;

public interface GetLessonDetailContract {

    interface Presenter {
        void getLessonDetail(GetLessonDetailRequest request);
    }

    interface View extends BaseView {
        void getLessonDetailSuccess(LessonDetailData data);
    }
}
