/*
 * Sends registration requests for an account screen. getSmsCode and register each pass their
 * request's params to a service call and report success to the view through a separate callback.
 * Both hand the view and the request to HandleErrorObserver.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.RegisteContract;
import com.welmenix.solnenia.entity.request.RegisteRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class RegistePresenter extends BasePresenter implements RegisteContract.Presenter {

    private RegisteContract.View mView;

    public RegistePresenter(RegisteContract.View view, Context context) {

        super(context);
        this.mView = view;
    }

    @Override
    public void getSmsCode(SmsCodeRequest request) {
        // No loading indicator is shown for this call, unlike register. On success the response
        // body is not read.
        mService.getSmsCode(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        mView.onGetSmsCodeSuccess();
                    }
                });
    }

    @Override
    public void register(RegisteRequest request) {
        // Loading is shown before the request starts. Success calls onRegisterSuccess without
        // reading the response data.
        mView.showLoading();
        mService.register(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.onRegisterSuccess();
                    }
                });
    }
}
