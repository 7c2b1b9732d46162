/*
 * Declares the view-presenter pair for the order list: the presenter takes a
 * GetListGetorderReuquest and the view callback receives an ArrayList of MyOrderListData entries.
 */
package com.welmenix.solnenia.contract.order;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetListGetorderReuquest;
import com.welmenix.solnenia.entity.response.MyOrderListData;

import java.util.ArrayList;

public interface ListGetorderContract {

    interface View extends BaseView {

        void getListGetorderSuccess(ArrayList<MyOrderListData> myOrderListDatas);
    }

    interface Presenter {
        void getListGetorder(GetListGetorderReuquest getListGetorderReuquest);
    }
}
