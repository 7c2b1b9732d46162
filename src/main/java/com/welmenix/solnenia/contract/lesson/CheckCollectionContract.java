/*
 * A presenter takes a CollectionRequest, and the BaseView-based view receives CollectionData
 * through checkCollectionSuccess, the only callback declared.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.CollectionRequest;
import com.welmenix.solnenia.entity.response.CollectionData;

public interface CheckCollectionContract {

    interface Presenter {
        void checkCollection(CollectionRequest request);
    }

    interface View extends BaseView {
        void checkCollectionSuccess(CollectionData data);
    }
}
