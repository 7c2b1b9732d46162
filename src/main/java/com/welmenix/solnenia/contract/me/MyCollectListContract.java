/*
 * Declares the view-presenter pair for the collect list: the presenter requests the list with a
 * MyCollectListRequest, and the view receives it as a List.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.MyCollectListRequest;
import com.welmenix.solnenia.entity.response.MyCollectListData;

import java.util.List;

public interface MyCollectListContract {

    interface View extends BaseView {
        void getCollectListSuccess(List<MyCollectListData> myCollectList);

        /**
         * Takes a single list entry rather than the whole list; the presenter declares no matching
         * method.
         */
        void delete(MyCollectListData item);
    }

    interface Presenter {
        void getCollectList(MyCollectListRequest myCollectListRequest);
    }
}
