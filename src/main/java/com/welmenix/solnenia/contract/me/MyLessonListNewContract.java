/*
 * Declares the view-presenter pair for the new study lesson list: the presenter takes a
 * MyLessonListNewRequest and the view callback receives a List of LessonInfo.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.MyLessonListNewRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface MyLessonListNewContract {

    interface View extends BaseView {
        void getMyStudyLessonNewListSuccess(List<LessonInfo> lessonInfoList);
    }

    interface Presenter {
        void getMyStudyLessonListNew(MyLessonListNewRequest myLessonListNewRequest);
    }
}
