/*
 * Deletes an order by sending an OrderDelRequest's params to mService.orderDel and passing the
 * stream through the shared transformer. The view is told once the server replies successfully.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.OrderDelContract;
import com.welmenix.solnenia.entity.request.OrderDelRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：删除订单
 */
public class OrderDelPresenter extends PresenterWrapper<OrderDelContract.View> implements OrderDelContract.Presenter {

    /**
     * mView and mContext are handed to PresenterWrapper; the mService and mObservableTransformer
     * used in orderDel come from there.
     */
    public OrderDelPresenter(OrderDelContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 删除订单的protocol
     * @param orderDelRequest
     */
    @Override
    public void orderDel(OrderDelRequest orderDelRequest) {
        mService.orderDel(orderDelRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, orderDelRequest) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The raw BaseResponse body is not inspected.
                        mView.orderDelSuccess();
                    }
                });
    }
}
