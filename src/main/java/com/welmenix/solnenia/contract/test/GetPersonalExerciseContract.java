/*
 * Pairs a personal exercise fetch with a view receiving List<PersonalExerciseData>; the
 * GetPersonalExerciseRequest it takes carries at most the current user's id.
 */
package com.welmenix.solnenia.contract.test;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetPersonalExerciseRequest;
import com.welmenix.solnenia.entity.response.PersonalExerciseData;

import java.util.List;

public interface GetPersonalExerciseContract {
    interface Presenter {
        void getPersonalExercise(GetPersonalExerciseRequest getPersonalExerciseRequest);
    }

    interface View extends BaseView {
        void onGetPersonalExerciseSuccess(List<PersonalExerciseData> data);
    }
}
