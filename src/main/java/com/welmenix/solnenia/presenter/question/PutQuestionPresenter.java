/*
 * Submits a question by passing PutQuestionRequest.params() to the service, composing the call
 * with the inherited transformer, and signalling the view once the call succeeds.
 */
package com.welmenix.solnenia.presenter.question;

import android.content.Context;

import com.welmenix.solnenia.contract.question.PutQuestionContract;
import com.welmenix.solnenia.entity.request.PutQuestionRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class PutQuestionPresenter extends PresenterWrapper<PutQuestionContract.View> implements PutQuestionContract.Presenter {
    public PutQuestionPresenter(PutQuestionContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void putQuestion(PutQuestionRequest request) {
        mService.putQuestion(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.putQuestionSuccess();
                    }
                });
    }
}
