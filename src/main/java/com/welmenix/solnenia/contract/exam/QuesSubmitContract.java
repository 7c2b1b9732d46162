/*
 * A presenter takes a QuesSubmitRequest, and the BaseView-based view gets back a single TestData
 * object rather than a list.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.QuesSubmitRequest;
import com.welmenix.solnenia.entity.response.TestData;

public interface QuesSubmitContract {

    interface Presenter {
        void quesSumbit(QuesSubmitRequest request);
    }

    interface View extends BaseView {
        void quesSumbitSuccess(TestData data);
    }
}
