/*
 * A presenter takes a GetLessonExamListNewRequest, and the BaseView-based view is handed a list of
 * LessonExamListData on success.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetLessonExamListNewRequest;
import com.welmenix.solnenia.entity.response.LessonExamListData;

import java.util.ArrayList;

public interface GetLessonExamListNewContract {

    interface Presenter {
        void getLessonExamListNew(GetLessonExamListNewRequest request);
    }

    interface View extends BaseView {
        /**
         * The parameter is the concrete ArrayList type rather than List, so callers must supply an
         * ArrayList.
         */
        void getLessonExamListNewSuccess(ArrayList<LessonExamListData> data);
    }
}
