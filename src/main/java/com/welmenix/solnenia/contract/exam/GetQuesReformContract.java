/*
 * A presenter takes a GetQuesReformRequest, and the view, extending BaseView, receives an
 * ArrayList of TestData through its one success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetQuesReformRequest;
import com.welmenix.solnenia.entity.response.TestData;

import java.util.ArrayList;

public interface GetQuesReformContract {

    interface Presenter {
        void getQuesReform(GetQuesReformRequest request);
    }

    interface View extends BaseView {
        void getQuesReformSuccess(ArrayList<TestData> data);
    }
}
