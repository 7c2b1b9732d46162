/*
 * Reports a finished answer session through the service and tells the view when the call succeeds.
 * The observer is typed on the raw BaseResponse because no payload is read; a successful call
 * alone triggers onAnswerFinishSuccess.
 */
package com.welmenix.solnenia.presenter.test;

import android.content.Context;

import com.welmenix.solnenia.contract.test.AnswerFinishContract;
import com.welmenix.solnenia.entity.request.AnswerFinishRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class AnswerFinishPresenter extends PresenterWrapper<AnswerFinishContract.View> implements AnswerFinishContract.Presenter {
    public AnswerFinishPresenter(AnswerFinishContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void answerFinish(final AnswerFinishRequest request) {
        mService.answerFinish(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response body is ignored; the view only learns that the call
                        // succeeded.
                        mView.onAnswerFinishSuccess();
                    }
                });
    }
}
