/*
 * Holds two requests for binding a phone number or email: getSmsCode asks the server for a
 * verification code, and bindPhoneOrEmail submits the binding. Both calls run through the shared
 * transformer into a HandleErrorObserver, and errors go to the view through onError. A successful
 * bind also posts an UpdateUserInfoEvent on the default EventBus. The presenter keeps no state
 * between the two calls, so pairing the code with the binding is up to the request objects.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.BindPhoneOrEmailContract;
import com.welmenix.solnenia.entity.event.UpdateUserInfoEvent;
import com.welmenix.solnenia.entity.request.BindPhoneOrEmailRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneOrEmailPresenter extends BasePresenter implements
        BindPhoneOrEmailContract.Presenter {
    private BindPhoneOrEmailContract.View mView;

    public BindPhoneOrEmailPresenter(BindPhoneOrEmailContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    public void getSmsCode(SmsCodeRequest request) {
        mService.getSmsCode(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response body is ignored; success only tells the view that the code
                        // request went through.
                        BindPhoneOrEmailPresenter.this.mView.onGetSmsCodeSuccess();
                    }
                });
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }


    @Override
    public void bindPhoneOrEmail(BindPhoneOrEmailRequest request) {
        mService.bindPhoneOrEmail(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The event is posted before the view callback, so any subscriber
                        // delivered on the posting thread runs before bindPhoneOrEmailSuccess.
                        EventBus.getDefault().post(new UpdateUserInfoEvent());
                        BindPhoneOrEmailPresenter.this.mView.bindPhoneOrEmailSuccess();
                    }
                });
    }
}
