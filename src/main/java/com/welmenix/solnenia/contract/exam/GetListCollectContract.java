/*
 * A presenter takes a GetListCollectRequest, and the BaseView-derived view receives an ArrayList
 * of TestData items through its single success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetListCollectRequest;
import com.welmenix.solnenia.entity.response.TestData;

import java.util.ArrayList;

public interface GetListCollectContract {

    interface Presenter {
        void getListCollect(GetListCollectRequest request);
    }

    interface View extends BaseView {
        void getListCollectSuccess(ArrayList<TestData> data);
    }
}
