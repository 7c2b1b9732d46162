/*
 * Sends the request's params through the base presenter's service and transformer, then
 * subscribes. On success the response's data goes to the view.
 */
package com.welmenix.solnenia.presenter.user;

import android.content.Context;

import com.welmenix.solnenia.contract.user.FaceVerifyContract;
import com.welmenix.solnenia.entity.request.FaceVerifyRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.FaceVerifyResult;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

/**
 * Sends the collected face for verification and passes the answer to the view; errors are shown
 * as a toast.
 */
public class FaceVerifyPresenterImpl extends BasePresenter implements FaceVerifyContract.FaceVerifyPresenter {
    private FaceVerifyContract.FaceVerifyView mView;

    public FaceVerifyPresenterImpl(Context context, FaceVerifyContract.FaceVerifyView view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void verifyFace(FaceVerifyRequest request) {
        mService.verifyFace(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<FaceVerifyResult>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<FaceVerifyResult> baseResponse) {
                        // getData is passed without a null check, so a response lacking data
                        // reaches onFaceResult as null.
                        mView.onFaceResult(baseResponse.getData());
                    }
                });
    }
}
