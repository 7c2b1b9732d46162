/*
 * Saves the user's profile from SaveUserinfoRequest.params() and tells the view when the server
 * accepts it; errors go to the view as a code and message.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.SaveUserinfoContract;
import com.welmenix.solnenia.entity.request.SaveUserinfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class SaveUserinfoPresenter extends BasePresenter implements
        SaveUserinfoContract.Presenter {
    private SaveUserinfoContract.View mView;

    public SaveUserinfoPresenter(SaveUserinfoContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }




    @Override
    public void saveUserinfo(SaveUserinfoRequest request) {
        // Loading is shown before the call, and this class's onError does not call hideLoading.
        mView.showLoading();
        mService.saveUserinfo(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                        // The saved data is not written to UserInfoManager here, so the cached
                        // user info stays as it was.
                        SaveUserinfoPresenter.this.mView.onSaveUserinfoSuccess();
                    }
                });
    }
}
