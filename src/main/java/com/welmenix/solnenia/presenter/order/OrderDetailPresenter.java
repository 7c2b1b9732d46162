/*
 * Fetches one order's details: getOrderDetail converts the OrderDetailRequest to params, calls
 * mService.orderDetail, applies the inherited transformer and subscribes at once. On success the
 * OrderDetailData payload goes to the view. Errors are left to HandleErrorObserver, which receives
 * the view and the request.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.OrderDetailContract;
import com.welmenix.solnenia.entity.request.OrderDetailRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.OrderDetailData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：订单详情
 */
public class OrderDetailPresenter extends PresenterWrapper<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    public OrderDetailPresenter(OrderDetailContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    @Override
    public void getOrderDetail(OrderDetailRequest orderDetailRequest) {
        mService.orderDetail(orderDetailRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<OrderDetailData>>(mView, orderDetailRequest) {
                    @Override
                    public void onSuccess(BaseResponse<OrderDetailData> orderDetailDataBaseResponse) {
                        // No null check is made on getData(), so the view must handle a response
                        // that carries no detail object.
                        mView.getOrderDetailSuccess(orderDetailDataBaseResponse.getData());
                    }
                });
    }
}
