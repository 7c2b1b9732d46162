/*
 * A presenter takes a LessonExamRecordRequest, and the BaseView-derived view receives an ArrayList
 * of LessonExamRecordData through getLessonExamRecordSuccess, its only declared callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LessonExamRecordRequest;
import com.welmenix.solnenia.entity.response.LessonExamRecordData;

import java.util.ArrayList;

public interface LessonExamRecordContract {

    interface Presenter {
        void getLessonExamRecord(LessonExamRecordRequest request);
    }

    interface View extends BaseView {
        void getLessonExamRecordSuccess(ArrayList<LessonExamRecordData> data);
    }
}
