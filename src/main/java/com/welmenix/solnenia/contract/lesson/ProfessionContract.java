/*
 * Connects a no-argument profession list fetch with a view that provides the Request, answers
 * isRefresh, and takes the returned lessons.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.Lesson;
import com.welmenix.solnenia.entity.request.Request;

import java.util.List;

public interface ProfessionContract {

    interface View extends BaseView {

        Request getRequest();

        void onSuccess(List<Lesson> list);

        boolean isRefresh();

    }

    interface Presenter {
        void getProfessionList();
    }
}
