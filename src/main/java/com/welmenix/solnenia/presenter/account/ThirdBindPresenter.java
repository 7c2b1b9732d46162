/*
 * Sends a third-party account bind request through the inherited service and, when it succeeds,
 * tells the view which account type and open id were bound. Service errors reach the view through
 * the onError override. An exception thrown while the call is being started hides the loading
 * indicator instead.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.ThirdBindContract;
import com.welmenix.solnenia.entity.request.ThirdbindRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class ThirdBindPresenter extends BasePresenter
        implements ThirdBindContract.Presenter {

    private ThirdBindContract.View mView;

    public ThirdBindPresenter (ThirdBindContract.View view , Context context){
        super(context);
        this.mView = view;
    }

    @Override
    protected void onError(int code, String msg) {
        // Forwards the error code and message to the view unchanged, so the screen decides how to
        // show them.
        mView.onError(code, msg);
    }

    @Override
    public void bindinfo(ThirdbindRequest request) {
        // Type and open id are copied before subscribing so the success callback can report them
        // without reading the response body, which it ignores.
        int type = request.type;
        String openId = request.openId;
        try {
            mService.thirdBindInfo(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    mView.bindSuccess(type, openId);
                }
            });
        } catch (Exception e) {
            mView.hideLoading();
        }
    }
}
