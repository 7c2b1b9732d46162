/*
 * Pairs a presenter that sends a HomeworkInfoRequest with a view whose success callback receives
 * one HomeworkInfoData, alongside the members inherited from BaseView.
 */
package com.welmenix.solnenia.contract.schoolClass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.HomeworkInfoRequest;
import com.welmenix.solnenia.entity.response.HomeworkInfoData;

public interface GetHomeworkInfoContract {

    interface Presenter  {
        void getHomeworkInfo(HomeworkInfoRequest request);
    }

    interface View extends BaseView {
        void getHomeworkInfoSuccess(HomeworkInfoData homeworkInfoData);
    }
}
