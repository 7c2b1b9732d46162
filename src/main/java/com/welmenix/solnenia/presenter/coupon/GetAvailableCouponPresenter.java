/*
 * Fetches the coupons available for the request. It passes the request's params to the inherited
 * service, applies the inherited transformer, and hands the unwrapped GetAvailableCouponData to
 * the view. The view and context go to PresenterWrapper, and mView, mService and
 * mObservableTransformer used here are inherited.
 */
package com.welmenix.solnenia.presenter.coupon;

import android.content.Context;

import com.welmenix.solnenia.contract.coupon.GetAvailableCouponContract;
import com.welmenix.solnenia.entity.request.GetAvailableCouponRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetAvailableCouponData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetAvailableCouponPresenter extends PresenterWrapper<GetAvailableCouponContract.View>
        implements GetAvailableCouponContract.Presenter {

    public GetAvailableCouponPresenter(GetAvailableCouponContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getAvailableCoupon(GetAvailableCouponRequest request){
        // Only the success path is written here; the observer also receives the view and the
        // request for everything else.
        mService.getAvailableCoupon(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<GetAvailableCouponData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<GetAvailableCouponData> getAvailableCouponDataBaseResponse){
                // getData() takes the payload out of the response envelope, and it is passed on as
                // returned.
                mView.getAvailableCouponSuccess(getAvailableCouponDataBaseResponse.getData());
            }
        });
    }
}
