/*
 * Fetches exam types with a plain BaseRequest rather than a dedicated request class, returning a
 * list of ExamTypeData through the view's success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.ExamTypeData;

import java.util.List;

public interface GetExamTypeContract {


    interface View extends BaseView{

        void getExamTypeSuccess(List<ExamTypeData> list);
    }

    interface Presenter{

        void getExamType(BaseRequest request);
    }
}
