/*
 * Changes the phone number bound to the user's account and passes the server's UpdateBindPhoneData
 * to the view. The arguments come from request.params(). The Observable is composed with the
 * transformer inherited from PresenterWrapper and subscribed with a HandleErrorObserver that also
 * receives the view and the request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.UpdateBindPhoneContract;
import com.welmenix.solnenia.entity.request.UpdateBindPhoneRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.UpdateBindPhoneData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 * 功能描述： 修改绑定手机
 */

public class UpdateBindPhonePresenter extends PresenterWrapper<UpdateBindPhoneContract.View> implements UpdateBindPhoneContract.Presenter {

    public UpdateBindPhonePresenter(UpdateBindPhoneContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void updateBindPhone(UpdateBindPhoneRequest request) {
        mService.updateBindPhone(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<UpdateBindPhoneData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<UpdateBindPhoneData> returnData) {
                        UpdateBindPhoneData data = returnData.getData();
                        mView.updateBindPhoneSuccess(data);
                    }
                });
    }
}
