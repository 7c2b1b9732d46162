/*
 * Submits an order. It shows loading and sends the request params through mService and the shared
 * transformer. On success it gives the returned data to the view and then posts an
 * OrderSubSuccessEvent on the default EventBus, so any subscriber can react.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.SubOrderContract;
import com.welmenix.solnenia.entity.event.OrderSubSuccessEvent;
import com.welmenix.solnenia.entity.request.SubOrderRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.OrderSubSuccessData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubOrderPresenter extends PresenterWrapper<SubOrderContract.View> implements SubOrderContract.Presenter {
    public SubOrderPresenter(SubOrderContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void subOrder(SubOrderRequest request) {
        mView.showLoading();
        mService.subOrder(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<OrderSubSuccessData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<OrderSubSuccessData> response) {
                        mView.subOrderSuccess(response.getData());
                        // Posted after the view callback and carrying no payload, so listeners
                        // learn only that an order was submitted, not which one.
                        EventBus.getDefault().post(new OrderSubSuccessEvent());
                    }
                });
    }
}
