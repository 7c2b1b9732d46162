/*
 * A presenter takes a CollectsubRequest, and the view, extending BaseView, receives CollectSubData
 * through its one success callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.CollectsubRequest;
import com.welmenix.solnenia.entity.response.CollectSubData;

public interface CollectSubContract {

    interface Presenter {
        void collectSub(CollectsubRequest request);
    }

    interface View extends BaseView {
        void collectSubSuccess(CollectSubData data);
    }
}
