/*
 * Deletes an order through the order-delete service call and, on success, posts an
 * OrderRefreshEvent on the default EventBus rather than notifying the view. Subscribers to that
 * event can then reload their order lists. Its flow matches the cancel presenter except for the
 * service method.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.alipay.OrderRefreshEvent;
import com.welmenix.solnenia.contract.me.DeleteOrderContract;
import com.welmenix.solnenia.entity.request.DeleteOrderRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class DeleteOrderPresenter extends BasePresenter implements DeleteOrderContract.Presenter {
    private DeleteOrderContract.View mView;

    public DeleteOrderPresenter(DeleteOrderContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void deleteOrder(DeleteOrderRequest request) {
        mView.showLoading();
        mService.orderDel(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {


                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The event is posted only from onSuccess, and the view is not called
                        // here.
                        EventBus.getDefault().post(new OrderRefreshEvent());
                    }
                });
    }
}
