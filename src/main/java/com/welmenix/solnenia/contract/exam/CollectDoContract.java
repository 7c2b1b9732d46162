/*
 * A presenter accepts a CollectDoRequest, and implementing views, built on BaseView, receive a
 * CollectDoData object through their single success callback.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.CollectDoRequest;
import com.welmenix.solnenia.entity.response.CollectDoData;

public interface CollectDoContract {

    interface Presenter {
        void collectDo(CollectDoRequest request);
    }

    interface View extends BaseView {
        void collectDoSuccess(CollectDoData data);
    }
}
