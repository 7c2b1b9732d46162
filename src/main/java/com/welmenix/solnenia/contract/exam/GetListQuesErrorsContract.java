/*
 * A presenter takes a GetListQuesErrorsRequest, and the BaseView-based view receives an ArrayList
 * of ListQuesErrorsData on success.
 */
package com.welmenix.solnenia.contract.exam;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetListQuesErrorsRequest;
import com.welmenix.solnenia.entity.response.ListQuesErrorsData;

import java.util.ArrayList;

public interface GetListQuesErrorsContract {

    interface Presenter {
        void getListQuesErrors(GetListQuesErrorsRequest request);
    }

    interface View extends BaseView {
        /**
         * The concrete ArrayList parameter type means other List implementations cannot be passed
         * here.
         */
        void getListQuesErrorsSuccess(ArrayList<ListQuesErrorsData> data);
    }
}
