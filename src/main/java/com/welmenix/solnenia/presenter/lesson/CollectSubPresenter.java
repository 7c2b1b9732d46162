/*
 * Sends a collect-sub request built by the caller through the shared service and the wrapper's
 * transformer. The CollectSubData of a successful response is passed to collectSubSuccess on the
 * view.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.CollectSubContract;
import com.welmenix.solnenia.entity.request.CollectsubRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CollectSubData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class CollectSubPresenter extends PresenterWrapper<CollectSubContract.View> implements CollectSubContract.Presenter{
    public CollectSubPresenter(CollectSubContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void collectSub(CollectsubRequest request) {
        mService.collectSub(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<CollectSubData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<CollectSubData> result) {
                        mView.collectSubSuccess(result.getData());
                    }
                });
    }
}
