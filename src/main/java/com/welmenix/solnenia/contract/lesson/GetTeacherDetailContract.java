/*
 * A presenter takes a GetTeacherDetailRequest, and the BaseView-based view receives
 * TeacherDetailData through getTeacherDetailSuccess, its single declared callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetTeacherDetailRequest;
import com.welmenix.solnenia.entity.response.TeacherDetailData;

public interface GetTeacherDetailContract {

    interface Presenter {
        void getTeacherDetail(GetTeacherDetailRequest request);
    }

    interface View extends BaseView {
        void getTeacherDetailSuccess(TeacherDetailData data);
    }
}
