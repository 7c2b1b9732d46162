/*
 * Sends the request's params through the base presenter's service and transformer. It subscribes
 * with a HandleErrorObserver built from mContext.
 */
package com.welmenix.solnenia.presenter.user;

import android.content.Context;

import com.welmenix.solnenia.contract.user.PerfectInfoContract;
import com.welmenix.solnenia.entity.request.PerfectInfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

/**
 * Tells the server that the profile is complete; an error is shown as a toast.
 */
public class PerfectInfoPresenterImpl extends BasePresenter implements PerfectInfoContract.PerfectInfoPresenter {
    private PerfectInfoContract.PerfectInfoView mView;

    public PerfectInfoPresenterImpl(Context context, PerfectInfoContract.PerfectInfoView view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void completeInfo(PerfectInfoRequest request) {
        mService.completeInfo(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mContext) {
                    // On success nothing happens, and the view stored in mView is never called
                    // from this method.
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                    }
                });
    }
}
