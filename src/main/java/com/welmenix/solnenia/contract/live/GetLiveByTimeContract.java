/*
 * Declares the view-presenter pair for lives by time: the presenter takes a GetLiveByTimeRequest
 * and the view callback receives an ArrayList of DateLiveListData entries.
 */
package com.welmenix.solnenia.contract.live;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetLiveByTimeRequest;
import com.welmenix.solnenia.entity.response.DateLiveListData;

import java.util.ArrayList;

public interface GetLiveByTimeContract {

    interface View extends BaseView {

        void getLiveByTimeSuccess(ArrayList<DateLiveListData> dateLiveListDatas);
    }

    interface Presenter {
        void getLiveByTime(GetLiveByTimeRequest getLiveByTimeRequest);
    }
}
