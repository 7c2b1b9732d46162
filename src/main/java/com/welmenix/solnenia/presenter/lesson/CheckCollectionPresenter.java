/*
 * Asks the service whether an item is collected, using the caller's CollectionRequest parameters
 * and the shared transformer. The CollectionData of a successful response is handed to the view's
 * checkCollectionSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.CheckCollectionContract;
import com.welmenix.solnenia.entity.request.CollectionRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CollectionData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class CheckCollectionPresenter extends PresenterWrapper<CheckCollectionContract.View> implements CheckCollectionContract.Presenter{
    public CheckCollectionPresenter(CheckCollectionContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void checkCollection(CollectionRequest request) {
        mService.checkCollection(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<CollectionData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<CollectionData> result) {
                        // The payload is forwarded unchanged; interpreting it is left to the view.
                        mView.checkCollectionSuccess(result.getData());
                    }
                });
    }
}
