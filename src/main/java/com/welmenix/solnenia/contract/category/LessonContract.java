/*
 * getLessonList takes no parameters; the request comes from the view's getLessonRequest, and
 * results come back through onGetLessonSuccess as a list of LessonList items.
 */
package com.welmenix.solnenia.contract.category;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LessonListRequest;
import com.welmenix.solnenia.entity.response.LessonList;

import java.util.List;

public interface LessonContract {

    interface Presenter{

        void getLessonList();

    }

    interface View extends BaseView{

        void onGetLessonSuccess(List<LessonList> target) ;

        LessonListRequest getLessonRequest();
    }
}
