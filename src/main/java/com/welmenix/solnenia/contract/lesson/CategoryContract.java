/*
 * getAllLesson takes no argument, so the only request source declared here is the view's own
 * getCategoryRequest, which returns a BaseRequest.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.request.BaseRequest;

import java.util.List;

public interface CategoryContract {

    interface Presenter {
        void getAllLesson();
    }

    interface View extends BaseView {

        BaseRequest getCategoryRequest();

        /**
         * On success the view receives a List of Categroy entities.
         */
        void onGetCategorySuccess(List<Categroy> categroys);
    }
}
