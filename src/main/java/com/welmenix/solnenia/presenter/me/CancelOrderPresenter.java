/*
 * Cancels an order: it shows loading and sends the request params to the order-cancel service
 * call. On success it posts an OrderRefreshEvent on the default EventBus instead of calling the
 * view, so any subscriber to that event is told to reload its orders.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.alipay.OrderRefreshEvent;
import com.welmenix.solnenia.contract.me.CancelOrderContract;
import com.welmenix.solnenia.entity.request.DeleteOrderRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderPresenter extends BasePresenter implements CancelOrderContract.Presenter {
    private CancelOrderContract.View mView;

    public CancelOrderPresenter(CancelOrderContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void cancelOrder(DeleteOrderRequest request) {
        mView.showLoading();
        mService.orderCancel(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {


                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // A new event is posted for each successful cancel; the view itself gets
                        // no success callback from this presenter.
                        EventBus.getDefault().post(new OrderRefreshEvent());
                    }
                });
    }
}
