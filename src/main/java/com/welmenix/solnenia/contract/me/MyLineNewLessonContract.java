/*
 * Declares the view-presenter pair for new line lessons: the presenter takes a
 * MyLineNewLessonRequest and the view callback receives a List of LessonInfo entries.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.MyLineNewLessonRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface MyLineNewLessonContract {

    interface View extends BaseView {

        void getMyLineNewLessonsSuccess(List<LessonInfo> lessonInfoList);
    }

    interface Presenter {
        void getMyLineNewLessons(MyLineNewLessonRequest myLineNewLessonRequest);
    }
}
