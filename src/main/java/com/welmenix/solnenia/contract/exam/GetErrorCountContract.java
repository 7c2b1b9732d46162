/*
 * A presenter takes a GetErrorCountRequest, and the view, which extends BaseView, receives the
 * resulting ErrorCountData through its one success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetErrorCountRequest;
import com.welmenix.solnenia.entity.response.ErrorCountData;

public interface GetErrorCountContract {

    interface Presenter {
        void getErrorCount(GetErrorCountRequest request);
    }

    interface View extends BaseView {
        void getErrorCountSuccess(ErrorCountData data);
    }
}
