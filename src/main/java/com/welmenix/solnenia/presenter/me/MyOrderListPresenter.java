/*
 * Fetches the user's order list from the request params and passes the list payload to
 * getOrderListSuccess. No loading indicator is shown before the call, unlike in the order cancel
 * and delete presenters.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.MyOrderListContract;
import com.welmenix.solnenia.entity.request.MyOrderListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.OrderListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class MyOrderListPresenter extends BasePresenter implements MyOrderListContract.Presenter {
    private MyOrderListContract.View mView;

    public MyOrderListPresenter(MyOrderListContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void getOrderList(MyOrderListRequest request) {
        // The same request is used both for the service params and for the observer.
        mService.getOrderList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<OrderListData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderListData>> orderListDataBaseResponse) {
                        // Only getData() is forwarded, so the view receives the list itself.
                        List<OrderListData> data = orderListDataBaseResponse.getData();
                        mView.getOrderListSuccess(data);
                    }
                });
    }
}
