package com.welmenix.solnenia.contract.test;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExerciseContentRequest;
import com.welmenix.solnenia.entity.request.ExerciseErrorRequest;
import com.welmenix.solnenia.entity.request.ExerciseRequest;
import com.welmenix.solnenia.entity.response.TestContentData;

/**
 * Pairs a presenter that offers three requests (content, analysis, error analysis), each taking
 * its own request type, with a view.
 */
public interface GetExerciseContentContract {

    interface Presenter{
        void getExerciseContent(ExerciseContentRequest request);

        void getExerciseAnalysis(ExerciseRequest request);

        void getExerciseErrorAnalysis(ExerciseErrorRequest request);
    }

    /**
     * Only one result callback exists, taking TestContentData, so the result of any of the three
     * presenter requests arrives through this method.
     */
    interface View extends BaseView{
        void onGetExerciseContent(TestContentData testContentDatas);
    }
}
