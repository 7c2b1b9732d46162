/*
 * A presenter takes a GetEBooksRequest, and the BaseView-based view receives an ArrayList of
 * EBookData through getEBooksSuccess, its only declared callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetEBooksRequest;
import com.welmenix.solnenia.entity.response.EBookData;

import java.util.ArrayList;

public interface GetEBooksContract {

    interface Presenter {
        void getEBooks(GetEBooksRequest request);
    }

    interface View extends BaseView {
        void getEBooksSuccess(ArrayList<EBookData> data);
    }
}
