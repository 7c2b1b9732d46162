/*
 * Requests a verification code for changing the user's phone number, using the parameters of
 * GetCode2UpdateUserTelRequest, and tells the view once the server accepts the request. Error
 * handling comes from PresenterWrapper, which hides loading before forwarding the error to the
 * view.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.GetCode2UpdateUserTelContract;
import com.welmenix.solnenia.entity.request.GetCode2UpdateUserTelRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetCode2UpdateUserTelPrestener  extends PresenterWrapper<GetCode2UpdateUserTelContract.View>
        implements GetCode2UpdateUserTelContract.Presenter {


    public GetCode2UpdateUserTelPrestener(GetCode2UpdateUserTelContract.View baseView, Context context) {
        super(baseView, context);
    }

    @Override
    public void getCode2UpdateUserTel(GetCode2UpdateUserTelRequest request) {
        mService.getCode2UpdateUserTel(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {

                    @Override
                    public void onSuccess(BaseResponse o) {
                        // The response body is ignored; the view gets a bare success callback.
                        GetCode2UpdateUserTelPrestener.this.mView.onGetCode2UpdateUserTelSuccess();
                    }
                });
    }
}
