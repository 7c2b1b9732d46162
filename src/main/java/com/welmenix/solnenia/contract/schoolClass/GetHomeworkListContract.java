/*
 * Pairs a presenter that sends a HomeworkListRequest with a view whose success callback receives
 * an ArrayList of HomeworkListData, alongside the members inherited from BaseView.
 */
package com.welmenix.solnenia.contract.schoolClass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.HomeworkListRequest;
import com.welmenix.solnenia.entity.response.HomeworkListData;

import java.util.ArrayList;

public interface GetHomeworkListContract {

    interface Presenter {
        void getHomeworkList(HomeworkListRequest request);
    }

    interface View extends BaseView {
        void getHomeworkListSuccess(ArrayList<HomeworkListData> homeworkListDatas);
    }
}
