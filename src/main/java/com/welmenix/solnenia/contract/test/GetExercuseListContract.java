/*
 * Pairs a presenter that sends a GetExerciseListRequest with a view whose success callback
 * receives a List of LessonTestData rather than an ArrayList.
 */
package com.welmenix.solnenia.contract.test;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetExerciseListRequest;
import com.welmenix.solnenia.entity.response.LessonTestData;

import java.util.List;

public interface GetExercuseListContract {

    interface Presenter{
        void getExerciseList(GetExerciseListRequest getExerciseListRequest);
    }

    interface View extends BaseView{
        void onGetExerciseListSuccess(List<LessonTestData> lessonTestDatas);
    }
}
