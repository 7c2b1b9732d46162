/*
 * Deletes cart entries on the server from a DelCartRequest and tells the view when that succeeds.
 * The request's params() become the service call's arguments and the stream passes through the
 * inherited transformer. Failures stay with HandleErrorObserver, since only onSuccess is
 * overridden.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.DelCartContract;
import com.welmenix.solnenia.entity.request.DelCartRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：删除购物车的presenter
 */
public class DelCartPresenter extends PresenterWrapper<DelCartContract.View> implements DelCartContract.Presenter {

    public DelCartPresenter(DelCartContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 网络请求删除购物车
     * @param delCartRequest
     */
    @Override
    public void delCart(DelCartRequest delCartRequest) {
        mService.delCart(delCartRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, delCartRequest) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response body is not read; the view is only told that the deletion
                        // went through.
                        mView.delCartSuccess();
                    }
                });
    }
}
