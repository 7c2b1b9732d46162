/*
 * Sends the request's params through the shared service and runs them through the base presenter's
 * transformer. It then subscribes with a HandleErrorObserver that holds both the view and the
 * request. Only the success path is written here.
 */
package com.welmenix.solnenia.presenter.common;

import android.content.Context;

import com.welmenix.solnenia.contract.common.face.FaceCheckPresenter;
import com.welmenix.solnenia.contract.common.face.FaceCheckView;
import com.welmenix.solnenia.data.request.FaceCheckRequest;
import com.welmenix.solnenia.data.response.FaceCheckResult;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

/**
 * Sends the captured face for comparison and passes the server's answer to the view; errors go to
 * the view's onError.
 */
public class FaceCheckPresenterImpl extends BasePresenter implements FaceCheckPresenter {
    private FaceCheckView mView;

    public FaceCheckPresenterImpl(Context context, FaceCheckView view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void checkFace(FaceCheckRequest request) {
        // compose comes before subscribe, so the observer receives the stream only after
        // mObservableTransformer has been applied to it.
        mService.checkFace(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<FaceCheckResult>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<FaceCheckResult> baseResponse) {
                        // getData's value is passed on without a null check, so a response that
                        // carries no data reaches onCheckResult as null.
                        mView.onCheckResult(baseResponse.getData());
                    }
                });
    }
}
