/*
 * Backs the shopping cart screen. Each method sends the request's params() to the matching
 * mService call and runs the result through the shared mObservableTransformer. It then hands the
 * payload of a successful BaseResponse back to the view. Removal and buy-now show the loading
 * indicator before calling out; the list fetch does not. Failures go to HandleErrorObserver, which
 * is built with the same view and request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.ShopcarContract;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.request.DelShopcarRequest;
import com.welmenix.solnenia.entity.request.ShopcarListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.ShopcarData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class ShopcarPresenter extends PresenterWrapper<ShopcarContract.View> implements ShopcarContract.Presenter {
    /**
     * The view and context go to PresenterWrapper, which supplies the mView, mService and
     * mObservableTransformer used below.
     */
    public ShopcarPresenter(ShopcarContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getShopcarList(ShopcarListRequest request) {
        mService.getShopcarList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<ShopcarData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<ShopcarData>> response) {
                                // The list goes to the view as returned, with no null or empty
                                // check here.
                                List<ShopcarData> data = response.getData();
                        mView.getShopcarListSuccess(data);
                    }
                });
    }

    @Override
    public void delShopcar(DelShopcarRequest request) {
        mView.showLoading();
        mService.delCart(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The delete reply's body is not read; success alone tells the view to
                        // update.
                        mView.delShopcarSuccess();
                    }
                });
    }

    @Override
    public void buyNow(BuyNowRequest request) {
        mView.showLoading();
        mService.buyNow(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<BuyNowData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<BuyNowData> response) {
                        // The buy-now payload is forwarded untouched for the view to act on, again
                        // with no null check here.
                        BuyNowData data = response.getData();
                        mView.buyNowSuccess(data);
                    }
                });
    }
}
