/*
 * Loads hot search words with a plain BaseRequest; the view receives them as a HotSearchWorld
 * list, apart from the search-results contract.
 */
package com.welmenix.solnenia.contract.index;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.HotSearchWorld;

import java.util.List;

public interface SearchTagContract {

    interface View extends BaseView{

        void getHotSearchWorldSuccess(List<HotSearchWorld> list);
    }

    interface Presenter{

        void getHotSearchWorld(BaseRequest request);
    }
}
