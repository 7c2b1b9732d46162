/*
 * Submits an order: subOrder turns the SubOrderRequest into params, calls mService.subOrder,
 * applies the transformer inherited from PresenterWrapper and subscribes immediately. The
 * SubOrderData returned goes to the view. Failures are handled by HandleErrorObserver, since only
 * onSuccess is overridden.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.SubOrderContract;
import com.welmenix.solnenia.entity.request.SubOrderRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.SubOrderData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：提交订单
 */
public class SubOrderPresenter extends PresenterWrapper<SubOrderContract.View> implements SubOrderContract.Presenter {

    public SubOrderPresenter(SubOrderContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    @Override
    public void subOrder(SubOrderRequest subOrderRequest) {
        // Each call sends a new submission; nothing here blocks a second call while the first is
        // still pending.
        mService.subOrder(subOrderRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<SubOrderData>>(mView, subOrderRequest) {
                    @Override
                    public void onSuccess(BaseResponse<SubOrderData> subOrderDataBaseResponse) {
                        mView.subOrderSuccess(subOrderDataBaseResponse.getData());
                    }
                });
    }
}
