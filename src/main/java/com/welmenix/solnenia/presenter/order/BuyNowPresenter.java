/*
 * Sends a buy-now request built by the caller and hands the BuyNowData payload to the view. buyNow
 * turns the request into parameters, passes them to the service call, runs the stream through the
 * inherited transformer, and subscribes an observer whose only override is onSuccess.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.BuyNowContract;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：立即购物presenter
 */
public class BuyNowPresenter extends PresenterWrapper<BuyNowContract.View> implements BuyNowContract.Presenter {

    public BuyNowPresenter(BuyNowContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 立即购物前执行
     * @param buyNowRequest
     */
    @Override
    public void buyNow(BuyNowRequest buyNowRequest) {
        // Subscribing here starts the call at once; nothing here guards against repeats, so
        // calling buyNow twice sends two requests.
        mService.buyNow(buyNowRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<BuyNowData>>(mView,buyNowRequest) {
                    @Override
                    public void onSuccess(BaseResponse<BuyNowData> buyNowDataBaseResponse) {
                        mView.buyNowSuccess(buyNowDataBaseResponse.getData());
                    }
                });
    }
}
