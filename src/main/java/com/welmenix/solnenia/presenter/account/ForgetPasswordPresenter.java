/*
 * Handles password recovery in two calls. getSmsCodeForgetPassword requests a verification code
 * and passes a uuid parsed from the response to the view. modifyPassword submits the new password.
 * Both use the shared transformer and HandleErrorObserver, and errors go to the view through
 * onError unchanged. The presenter keeps no state between the calls; the uuid is held only by
 * whatever the view does with it.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.ForgetPasswordContract;
import com.welmenix.solnenia.entity.request.ModifyPasswordRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;
import com.solnenia.commonutil.GsonUtil;

public class ForgetPasswordPresenter extends BasePresenter implements
        ForgetPasswordContract.Presenter {
    private ForgetPasswordContract.View mView;

    public ForgetPasswordPresenter(ForgetPasswordContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }

    /**
     * 找回密码的时候获取验证码
     */
    @Override
    public void getSmsCodeForgetPassword(SmsCodeRequest request) {
        mService.getSmsCodeForgetPassword(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String uuid = null;
                        try {
                            // The data is first cast to String and then parsed as a JSON string
                            // with GsonUtil. A non-String payload throws ClassCastException, which
                            // the catch also absorbs, so the view callback runs either way,
                            // possibly with null.
                            uuid = GsonUtil.parseJson((String) baseResponse.getData(), String.class);
                        } catch (Exception e) {
                            // uuid stays null when the data can't be parsed
                        }
                        ForgetPasswordPresenter.this.mView.onGetSmsCodeForgetPasswordSuccess(uuid);
                    }
                });
    }


    @Override
    public void modifyPassword(ModifyPasswordRequest request) {
        mService.modifyPassword(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // No data is read from the response.
                        ForgetPasswordPresenter.this.mView.onModifyPasswordSuccess();
                    }
                });
    }
}
