/*
 * Pairs a presenter that sends a GetCenterExerciseListRequest with a view whose success callback
 * receives a single CenterTestData object rather than a list.
 */
package com.welmenix.solnenia.contract.test;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetCenterExerciseListRequest;
import com.welmenix.solnenia.entity.response.CenterTestData;

public interface GetCenterExerciseListContract {
    interface Presenter{
        void getCenterExerciseList(GetCenterExerciseListRequest getCenterExerciseListRequest);
    }

    interface View extends BaseView{
        void onGetCenterExerciseListSuccess(CenterTestData centerTestDatas);
    }
}
