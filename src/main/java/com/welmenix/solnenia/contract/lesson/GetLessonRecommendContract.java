/*
 * A presenter takes a GetLessonRecommendRequest, and the BaseView-based view receives
 * GetLessonRecommendData through geLessonRecommendSuccess, whose exact name implementers must use.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetLessonRecommendRequest;
import com.welmenix.solnenia.entity.response.GetLessonRecommendData;

public interface GetLessonRecommendContract {

    interface Presenter {
        void getLessonRecommend(GetLessonRecommendRequest request);
    }

    interface View extends BaseView {
        void geLessonRecommendSuccess(GetLessonRecommendData data);
    }
}
