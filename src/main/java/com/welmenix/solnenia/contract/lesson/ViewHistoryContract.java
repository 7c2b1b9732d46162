/*
 * A presenter takes a ViewHistoryRequest, but the view declares nothing beyond BaseView, so it has
 * no success callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.ViewHistoryRequest;

public interface ViewHistoryContract {

    interface Presenter {
        void viewHistory(ViewHistoryRequest request);
    }

    interface View extends BaseView {

    }
}
