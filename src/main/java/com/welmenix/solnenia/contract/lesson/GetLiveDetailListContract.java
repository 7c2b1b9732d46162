/*
 * A presenter takes a LiveDetailListRequest, and the view, extending BaseView, receives an
 * ArrayList of Video entities through its single success callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LiveDetailListRequest;
import com.welmenix.solnenia.entity.response.Video;

import java.util.ArrayList;

public interface GetLiveDetailListContract {

    interface Presenter {
        void getLiveDetailList(LiveDetailListRequest request);
    }

    interface View extends BaseView {
        void getLiveDetailListSuccess(ArrayList<Video> data);
    }
}
