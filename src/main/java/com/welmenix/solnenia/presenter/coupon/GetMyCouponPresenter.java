/*
 * Loads the coupons behind getMyCoupon. The request's params are sent through the inherited
 * service with the inherited transformer applied. The GetMyCouponData in the response is handed to
 * the view.
 */
package com.welmenix.solnenia.presenter.coupon;

import android.content.Context;

import com.welmenix.solnenia.contract.coupon.GetMyCouponContract;
import com.welmenix.solnenia.entity.request.GetMyCouponRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetMyCouponData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetMyCouponPresenter extends PresenterWrapper<GetMyCouponContract.View>
        implements GetMyCouponContract.Presenter {

    /**
     * The view and context are passed to PresenterWrapper, which makes the view available here as
     * mView.
     */
    public GetMyCouponPresenter(GetMyCouponContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getMyCoupon(GetMyCouponRequest request){
        mService.getMyCoupon(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<GetMyCouponData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<GetMyCouponData> getMyCouponDataBaseResponse){
                // The payload is unwrapped from the response with getData() and passed on as
                // returned.
                mView.getMyCouponSuccess(getMyCouponDataBaseResponse.getData());
            }
        });
    }
}
