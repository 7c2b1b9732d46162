/*
 * Sends a delete-image request built from the caller's DeleteImgRequest parameters and tells the
 * view when the server reports success. PresenterWrapper supplies the view field and the error
 * handling, which hides loading before reporting the error.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.contract.DeleteImgContract;
import com.welmenix.solnenia.entity.request.DeleteImgRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;

public class DeleteImgPresenter extends PresenterWrapper<DeleteImgContract.View> implements
        DeleteImgContract.Presenter {

    public DeleteImgPresenter(DeleteImgContract.View baseView, Context contex) {
        super(baseView, contex);
    }

    @Override
    public void deleteImg(DeleteImgRequest request) {


        mService.deleteImag(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<Integer>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> baseResponse) {
                        // The Integer payload is ignored; the view only learns that the delete
                        // succeeded.
                        DeleteImgPresenter.this.mView.deleteImgSuccess();
                    }
                });

    }
}
