package com.welmenix.solnenia.contract.user;

import com.welmenix.solnenia.entity.request.PerfectInfoRequest;

/**
 * Marks the user's profile complete once the face and the ID card were taken (信息完善).
 */
public interface PerfectInfoContract {

    interface PerfectInfoView {
    }

    interface PerfectInfoPresenter {
        void completeInfo(PerfectInfoRequest request);
    }
}
