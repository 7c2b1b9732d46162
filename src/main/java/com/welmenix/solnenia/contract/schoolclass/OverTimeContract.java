/*
 * Splits loading the count into a presenter, whose loadOverTimeCount takes an OvertimeRequest, and
 * a BaseView view, whose onOverTimeCountLoaded receives the resulting OvertimeCount.
 */
package com.welmenix.solnenia.contract.schoolclass;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.OvertimeRequest;
import com.welmenix.solnenia.entity.response.OvertimeCount;

/**
 * The number of the user's classes that have ended.
 */
public interface OverTimeContract {
    interface OverTimeView extends BaseView {
        void onOverTimeCountLoaded(OvertimeCount count);
    }

    interface OverTimePresenter {
        void loadOverTimeCount(OvertimeRequest request);
    }
}
