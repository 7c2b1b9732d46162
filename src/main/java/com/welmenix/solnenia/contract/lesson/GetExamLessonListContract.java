/*
 * A presenter takes an ExamLessonListRequest, and the view, built on BaseView, receives an
 * ArrayList of ExamLessonListData on success.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamLessonListRequest;
import com.welmenix.solnenia.entity.response.ExamLessonListData;

import java.util.ArrayList;

public interface GetExamLessonListContract {

    interface Presenter {
        void getExamLessonList(ExamLessonListRequest request);
    }

    interface View extends BaseView {
        /**
         * The concrete ArrayList type is required here, not a general List.
         */
        void getExamLessonListSuccess(ArrayList<ExamLessonListData> data);
    }
}
