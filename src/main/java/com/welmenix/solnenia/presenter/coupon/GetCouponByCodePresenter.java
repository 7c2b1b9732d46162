/*
 * Redeems a coupon code through the inherited service and tells the view when the call succeeds.
 * The response is typed as a raw BaseResponse, and its body is never read.
 */
package com.welmenix.solnenia.presenter.coupon;

import android.content.Context;

import com.welmenix.solnenia.contract.coupon.GetCouponByCodeContract;
import com.welmenix.solnenia.entity.request.GetCouponByCodeRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetCouponByCodePresenter extends PresenterWrapper<GetCouponByCodeContract.View>
        implements GetCouponByCodeContract.Presenter {

    public GetCouponByCodePresenter(GetCouponByCodeContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getCouponByCode(GetCouponByCodeRequest request){
        // The observer gets the view and the request; the override below handles only success.
        mService.getCouponByCode(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
            @Override
            public void onSuccess(BaseResponse baseResponse){
                // The view is notified with no arguments, so any refresh of coupon lists is up to
                // it.
                mView.getCouponByCodeSuccess();
            }
        });
    }
}
