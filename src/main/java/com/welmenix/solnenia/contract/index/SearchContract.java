/*
 * The presenter runs a search from a SearchRequest, and the view receives a single SearchData
 * object rather than a list.
 */
package com.welmenix.solnenia.contract.index;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.response.SearchData;

public interface SearchContract {

    interface View extends BaseView{

        void searchSuccess(SearchData searchData);
    }

    interface Presenter{

        void search(SearchRequest searchRequest);
    }
}
