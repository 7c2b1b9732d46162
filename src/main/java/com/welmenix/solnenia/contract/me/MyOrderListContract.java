/*
 * Pairs an order list fetch from a MyOrderListRequest, which carries page and status filter, with
 * a view receiving List<OrderListData>.
 */
package com.welmenix.solnenia.contract.me;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.MyOrderListRequest;
import com.welmenix.solnenia.entity.response.OrderListData;

import java.util.List;

public interface MyOrderListContract {
    interface Presenter {
        void getOrderList(MyOrderListRequest request);
    }

    interface View extends BaseView{
        void getOrderListSuccess(List<OrderListData> data);
    }
}
