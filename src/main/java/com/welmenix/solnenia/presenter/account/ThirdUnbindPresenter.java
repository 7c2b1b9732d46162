/*
 * Removes a third-party account binding through the inherited service and, on success, reports the
 * binding type from the request to the view; the response body is not read. Base presenter errors
 * go to the view, and an exception thrown while starting the call hides the loading indicator.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.ThirdUnbindContract;
import com.welmenix.solnenia.entity.request.ThirdUnbindRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class ThirdUnbindPresenter extends BasePresenter
        implements ThirdUnbindContract.Presenter{

    private ThirdUnbindContract.View mView;

    public ThirdUnbindPresenter (ThirdUnbindContract.View view, Context context){
        super(context);
        this.mView = view;
    }

    @Override
    protected void onError(int code, String msg) {
        mView.onError(code, msg);
    }

    @Override
    public void unbindInfo(ThirdUnbindRequest request){
        // The type is captured before subscribing so the callback can say which binding was
        // removed.
        int type = request.type;
        try {
            mService.thirdUnbindInfo(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    mView.unbindSuccess(type);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built and subscribed land here; the view
            // just stops its loading state.
            mView.hideLoading();
        }
    }
}
