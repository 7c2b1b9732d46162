/*
 * Pairs a presenter that sends a GetTipsRequest with a view whose success callback receives the
 * TipsData, alongside BaseView's inherited members.
 */
package com.welmenix.solnenia.contract.studycentre;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetTipsRequest;
import com.welmenix.solnenia.entity.response.TipsData;

public interface GetTipsContract {

    interface Presenter {
        void getTips(GetTipsRequest request);
    }

    interface View extends BaseView {
        void getTipsSuccess(TipsData tipsData);
    }
}
