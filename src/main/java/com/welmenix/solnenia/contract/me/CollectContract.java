/*
 * Pairs a collect action taking a CollectRequest with a view callback, collectSuccess, that
 * carries no result data.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.CollectRequest;

public interface CollectContract {
    interface Presenter {
        void collect(CollectRequest collectRequest);
    }

    interface View extends BaseView {
        void collectSuccess();
    }
}
