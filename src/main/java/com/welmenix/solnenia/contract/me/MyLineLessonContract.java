/*
 * Pairs a paged MyLineLessonRequest with a view that receives the resulting List<LessonInfo>
 * through getMyLineLessonsSuccess.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.MyLineLessonRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface MyLineLessonContract {
    interface Presenter {
        void getMyLineLessons(MyLineLessonRequest request);
    }

    interface View extends BaseView{
        void getMyLineLessonsSuccess(List<LessonInfo> list);
    }
}
