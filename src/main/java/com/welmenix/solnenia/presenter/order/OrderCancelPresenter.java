/*
 * Cancels an order: orderCancel sends the OrderCancelRequest's params through mService.orderCancel
 * and the inherited transformer, then notifies the view on success. Only onSuccess is overridden,
 * so errors follow HandleErrorObserver's own path with the view and request it was given.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.OrderCancelContract;
import com.welmenix.solnenia.entity.request.OrderCancelRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：取消订单
 */
public class OrderCancelPresenter extends PresenterWrapper<OrderCancelContract.View> implements OrderCancelContract.Presenter {

    public OrderCancelPresenter(OrderCancelContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 取消订单的protocol
     * @param orderCancelRequest
     */
    @Override
    public void orderCancel(OrderCancelRequest orderCancelRequest) {
        // Subscribing starts the request immediately; each call to orderCancel makes a separate
        // request, with no deduplication here.
        mService.orderCancel(orderCancelRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, orderCancelRequest) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.orderCancelSuccess();
                    }
                });
    }
}
