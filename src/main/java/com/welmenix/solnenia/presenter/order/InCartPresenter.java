/*
 * Adds an item to the cart through mService using an InCartRequest's params, and reports success
 * to the view with no data. The observer gets both the view and the request. Errors are handled by
 * HandleErrorObserver, because this subclass overrides only onSuccess.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.InCartContract;
import com.welmenix.solnenia.entity.request.InCartRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：加入购物车的presenter
 */
public class InCartPresenter extends PresenterWrapper<InCartContract.View> implements InCartContract.Presenter {
    public InCartPresenter(InCartContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 网络请求加入购物车
     * @param inCartRequest
     */
    @Override
    public void inCart(InCartRequest inCartRequest) {
        mService.inCart(inCartRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView,inCartRequest) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Only success is signalled; any payload in the raw BaseResponse is
                        // ignored.
                        mView.inCartSuccess();
                    }
                });
    }
}
