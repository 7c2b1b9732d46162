/*
 * Pairs a presenter that sends a GetSignHistoryRequest with a view that receives the
 * SignHistoryData.
 */
package com.welmenix.solnenia.contract.studycentre;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetSignHistoryRequest;
import com.welmenix.solnenia.entity.response.SignHistoryData;

public interface GetSignHistoryContract {

    interface Presenter  {
        void getSignHistory(GetSignHistoryRequest request);
    }

    /**
     * Besides the data, the callback gets the current page and a total count, letting the view
     * handle paging.
     */
    interface View extends BaseView {
        void getSignHistorySuccess(SignHistoryData signHistoryData, int currentPage, int totalCount);
    }
}
