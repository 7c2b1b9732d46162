/*
 * Sends the user's feedback to the server and tells the view when the server has accepted it. The
 * arguments for the call come from request.params(). The call's Observable is composed with the
 * inherited mObservableTransformer and subscribed with a HandleErrorObserver, which is built with
 * the view and the request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.AddOpinionContract;
import com.welmenix.solnenia.entity.request.AddOpinionRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 * 功能描述： 添加意见反馈的Presenter
 */

public class AddOpinionPresenter extends PresenterWrapper<AddOpinionContract.View> implements AddOpinionContract.Presenter {

    public AddOpinionPresenter(AddOpinionContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void addOpinion(AddOpinionRequest request) {
        mService.addOpinion(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<Integer>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> returnData) {
                        mView.addOpinionSuccess();
                    }
                });
    }
}
