/*
 * Sends a sign request built from the request's params() through the inherited service and
 * transformer, and on success hands the response data to the view via signSuccess. Only onSuccess
 * is overridden, so every other outcome is left to HandleErrorObserver, which is given the view
 * and the request.
 */
package com.welmenix.solnenia.presenter.studycentre;

import android.content.Context;

import com.welmenix.solnenia.contract.studycentre.SignContract;
import com.welmenix.solnenia.entity.request.SignRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.SignData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class SignPresenter extends PresenterWrapper<SignContract.View> implements SignContract.Presenter {

    public SignPresenter(SignContract.View view, Context context) {
        super(view, context);
    }
    @Override
    public void sign(final SignRequest request) {
        mService.sign(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<SignData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<SignData> response) {
                        // getData() is forwarded as is, with no null check before the view sees
                        // it.
                        mView.signSuccess(response.getData());
                    }
                });
    }
}
