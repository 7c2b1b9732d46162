/*
 * getListCourse takes no argument, and the view supplies its input through getLessonRequest, which
 * returns a LessonListRequest.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LessonListRequest;
import com.welmenix.solnenia.entity.response.LessonList;

import java.util.List;

public interface LessonContract {

    interface Presenter {
        void getListCourse();
    }

    interface View extends BaseView {
        LessonListRequest getLessonRequest();

        /**
         * On success the view receives a List of LessonList entries.
         */
        void onGetListCourseSuccess(List<LessonList> lessonLists);
    }
}
