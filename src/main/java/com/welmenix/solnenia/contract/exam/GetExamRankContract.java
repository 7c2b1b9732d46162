/*
 * A presenter takes an ExamRankRequest, and the view, built on BaseView, receives ExamRankData
 * through its single success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamRankRequest;
import com.welmenix.solnenia.entity.response.ExamRankData;

public interface GetExamRankContract {

    interface Presenter {
        void getExamRank(ExamRankRequest request);
    }

    interface View extends BaseView {
        void getExamRankSuccess(ExamRankData data);
    }
}
