/*
 * Logs in with a third-party account through the inherited service and hands the returned UserInfo
 * to the view. The open id and state passed along with it come from the original request, not from
 * the response.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.ThirdPartyLoginContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.request.ThirdPartyLoginRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class ThirdPartyLoginPresenter extends BasePresenter
        implements ThirdPartyLoginContract.Presenter {

    private ThirdPartyLoginContract.View mView;

    public ThirdPartyLoginPresenter(ThirdPartyLoginContract.View view, Context context){
        super(context);
        this.mView = view;
    }

    @Override
    protected void onError(int code, String msg) {
        // Errors reported by the base presenter go to the view as they are.
        mView.onError(code,msg);
    }

    @Override
    public void login(final ThirdPartyLoginRequest request){
        mService.thirdPartyLogin(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<UserInfo>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> userInfoBaseResponse) {
                UserInfo info = userInfoBaseResponse.getData();
                mView.onThirdLoginSuccess(info, request.openid, request.state);
            }
        });
    }
}
