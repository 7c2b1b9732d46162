/*
 * Runs the buy-and-live check for a view. The caller's CheckBuyAndLiveRequest is converted to
 * service parameters and passed through the wrapper's transformer. The BuyAndLiveData of a
 * successful response is delivered to checkBuyAndLiveSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.CheckBuyAndLiveContract;
import com.welmenix.solnenia.entity.request.CheckBuyAndLiveRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.BuyAndLiveData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class CheckBuyAndLivePresenter extends PresenterWrapper<CheckBuyAndLiveContract.View>
        implements CheckBuyAndLiveContract.Presenter{
    public CheckBuyAndLivePresenter(CheckBuyAndLiveContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void checkBuyAndLive(CheckBuyAndLiveRequest request) {
        mService.checkBuyAndLive(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<BuyAndLiveData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<BuyAndLiveData> result) {
                        mView.checkBuyAndLiveSuccess(result.getData());
                    }
                });
    }
}
