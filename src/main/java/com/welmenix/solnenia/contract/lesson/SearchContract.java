/*
 * A presenter takes a SearchRequest through listCourseSearch, and the BaseView-derived view
 * receives SearchData through searchSuccess.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.response.SearchData;

public interface SearchContract {

    interface Presenter {
        void listCourseSearch(SearchRequest searchRequest);
    }

    interface View extends BaseView {
        void searchSuccess(SearchData data);
    }
}
