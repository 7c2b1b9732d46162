/*
 * Sends a bind-account request built from BindAccountRequest.params() and passes the UserInfo
 * returned by the server to the view. Errors reach the view through onError, which forwards the
 * code and message unchanged.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.BindAccountContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.request.BindAccountRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class BindAccountPresenter extends BasePresenter implements
        BindAccountContract.Presenter {
    /**
     * The view that receives both results and errors; it is set once in the constructor.
     */
    private BindAccountContract.View mView;

    public BindAccountPresenter(BindAccountContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }


    @Override
    public void bindAccount(BindAccountRequest request) {
        mService.bindAccount(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<UserInfo>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        // The returned user info goes only to the view; it is not stored in
                        // UserInfoManager here.
                        UserInfo userInfo=baseResponse.getData();
                        BindAccountPresenter.this.mView.onBindAccountSuccess(userInfo);
                    }
                });
    }
}
