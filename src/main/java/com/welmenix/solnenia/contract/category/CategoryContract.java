/*
 * getAllLesson takes no argument, and the view exposes getCategoryRequest, so the presenter can
 * pull its request from the view before answering with a category list.
 */
package com.welmenix.solnenia.contract.category;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.request.BaseRequest;

import java.util.List;

public interface CategoryContract {

    interface Presenter{

        void getAllLesson();

    }

    interface View extends BaseView{

        void onGetCategorySuccess(List<Categroy> target) ;

        BaseRequest getCategoryRequest();
    }
}
