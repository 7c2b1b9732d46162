/*
 * Sends a finish-account request from FinishAccountRequest.params() and hands the returned
 * UserInfo to the view; errors are forwarded to the view as a code and message.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.FinishAccountContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.request.FinishAccountRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class FinishAccountPresenter extends BasePresenter implements
        FinishAccountContract.Presenter {
    /**
     * Typed view for this contract, set once in the constructor and used for both success and
     * error callbacks.
     */
    private FinishAccountContract.View mView;

    public FinishAccountPresenter(FinishAccountContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }




    @Override
    public void finishAccount(FinishAccountRequest request) {
        mService.finishAccount(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<UserInfo>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        // The data is handed on as returned and is not stored in UserInfoManager,
                        // so the cached user info is unchanged here.
                        UserInfo userInfo=baseResponse.getData();
                        FinishAccountPresenter.this.mView.onFinishAccountSuccess(userInfo);
                    }
                });
    }
}
