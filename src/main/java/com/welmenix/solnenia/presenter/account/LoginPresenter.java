/*
 * Logs the user in with the body from LoginRequest.build(), stores the returned UserInfo as the
 * current user, and notifies both the view and EventBus subscribers. Errors are forwarded to the
 * view as a code and message.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.LoginContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.RefreshUserinfoEvent;
import com.welmenix.solnenia.entity.request.LoginRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter implements
        LoginContract.Presenter {
    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }



    @Override
    public void login(LoginRequest request) {
        // Loading is shown before the call, and this presenter's onError does not hide it.
        mView.showLoading();
        mService.login(request.build()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<UserInfo>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        UserInfo userInfo=baseResponse.getData();

                        // The user is stored before the view callback and the events, so anything
                        // they trigger reads the new user from UserInfoManager.
                        UserInfoManager.getInstance().setUserInfo(userInfo);

                        LoginPresenter.this.mView.onloginSuccess();


                        // On every successful login, RefreshUserinfoEvent is posted before
                        // LoginEvent.
                        EventBus.getDefault().post(new RefreshUserinfoEvent());
                        EventBus.getDefault().post(new LoginEvent());

                    }
                });
    }
}
