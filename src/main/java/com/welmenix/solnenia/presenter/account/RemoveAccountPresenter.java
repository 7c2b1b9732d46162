/*
 * Sends a remove-account request from RemoveAccountRequest.params() and tells the view when it
 * succeeds. PresenterWrapper supplies the view field and the error handling, which hides loading
 * before forwarding the error.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.RemoveAccountContract;
import com.welmenix.solnenia.entity.request.RemoveAccountRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class RemoveAccountPresenter extends PresenterWrapper<RemoveAccountContract.View>
        implements RemoveAccountContract.Presenter {


    public RemoveAccountPresenter(RemoveAccountContract.View baseView, Context context) {
        super(baseView, context);
    }

    @Override
    public void removeAccount(RemoveAccountRequest request) {
        mService.removeAccount(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {

                    @Override
                    public void onSuccess(BaseResponse o) {
                        // Nothing in the response is read, and no local user data is cleared here;
                        // only the view is told.
                        RemoveAccountPresenter.this.mView.onRemoveAccountSuccess();
                    }
                });
    }
}
