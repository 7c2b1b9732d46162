/*
 * Defines fetching a lesson list from a MyLessonListRequest into List<LessonInfo>; the view also
 * declares collect(String id), which takes only an id.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.MyLessonListRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;

import java.util.List;

public interface MyLessonListContract {
    interface Presenter {
        void getMyStudyLessonList(MyLessonListRequest request);
    }

    interface View extends BaseView{

        void getMyStudyLessonListSuccess(List<LessonInfo> lessonInfos);

        void collect(String id);
    }
}
