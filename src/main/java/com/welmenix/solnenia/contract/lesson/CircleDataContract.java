/*
 * getCircleData takes no arguments, and the BaseView-derived view receives a List of CircleData
 * through its single success callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.response.CircleData;

import java.util.List;

public interface CircleDataContract {

    interface Presenter {
        void getCircleData();
    }

    interface View extends BaseView {
        void onCircleDataSuccess(List<CircleData> circleDatas);
    }
}
