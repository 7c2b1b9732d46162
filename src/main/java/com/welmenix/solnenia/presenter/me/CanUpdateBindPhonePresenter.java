/*
 * Asks the server whether the current user may change the bound phone number and passes the answer
 * to the view. The call's arguments come from request.params(). The Observable goes through the
 * inherited mObservableTransformer and is subscribed with a HandleErrorObserver that holds both
 * the view and the request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.CanUpdateBindPhoneContract;
import com.welmenix.solnenia.entity.request.CanUpdateBindPhoneRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CanUpdateBindPhoneData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 * 功能描述： 检查用户是否可以更换绑定的手机号
 */

public class CanUpdateBindPhonePresenter extends PresenterWrapper<CanUpdateBindPhoneContract.View> implements CanUpdateBindPhoneContract.Presenter {

    public CanUpdateBindPhonePresenter(CanUpdateBindPhoneContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void canUpdateBindPhone(CanUpdateBindPhoneRequest request) {
        mService.canUpdateBindPhone(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<CanUpdateBindPhoneData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<CanUpdateBindPhoneData> returnData) {
                        CanUpdateBindPhoneData data = returnData.getData();
                        mView.canUpdateBindPhoneSuccess(data);
                    }
                });
    }
}
