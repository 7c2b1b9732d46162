/*
 * Submits a password change built by ChangePasswordRequest.build() and tells the view when it
 * succeeds; any error code and message are forwarded to the view.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.ChangePasswordContract;
import com.welmenix.solnenia.entity.request.ChangePasswordRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class ChangePasswordPresenter extends BasePresenter implements
        ChangePasswordContract.Presenter {
    private ChangePasswordContract.View mView;

    public ChangePasswordPresenter(ChangePasswordContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }

    @Override
    public void modify(ChangePasswordRequest request) {
        // Loading is shown before subscribing, and this presenter's onError does not hide it.
        mView.showLoading();
        // The service argument comes from build() rather than params(), unlike most presenters
        // here.
        mService.changePwd(request.build()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response data is not read; only success is reported.
                        ChangePasswordPresenter.this.mView.onModifySuccess();
                    }
                });
    }
}
