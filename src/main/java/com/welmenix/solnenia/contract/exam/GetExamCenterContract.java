/*
 * One request, one callback; the presenter takes an ExamCenterRequest and the view receives the
 * resulting list of ExamCenterData entries through getExamCenterSuccess.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ExamCenterRequest;
import com.welmenix.solnenia.entity.response.ExamCenterData;

import java.util.List;

public interface GetExamCenterContract {

    interface View extends BaseView{

        void getExamCenterSuccess(List<ExamCenterData> list);
    }

    interface Presenter{

        void getExamCenter(ExamCenterRequest examCenterRequest);
    }
}
