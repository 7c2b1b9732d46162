/*
 * getCircleData takes no request at all, and the view receives the resulting CircleData list
 * through onCircleDataSuccess.
 */
package com.welmenix.solnenia.contract.index;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.response.CircleData;

import java.util.List;

public interface CircleDataContract {

    interface View extends BaseView{

        void onCircleDataSuccess(List<CircleData> list);
    }

    interface Presenter{

        void getCircleData();
    }
}
