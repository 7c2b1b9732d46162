/*
 * Sends an examine-minutely request through the service and transformer inherited from
 * PresenterWrapper, with ExamineMinutelyRequest.params() as the call's arguments. On success it
 * tells the view with no payload, because the response body is never read.
 */
package com.welmenix.solnenia.presenter.question;

import android.content.Context;

import com.welmenix.solnenia.contract.question.ExamineMinutelyContract;
import com.welmenix.solnenia.entity.request.ExamineMinutelyRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class ExamineMinutelyPresenter extends PresenterWrapper<ExamineMinutelyContract.View> implements ExamineMinutelyContract.Presenter{
    public ExamineMinutelyPresenter(ExamineMinutelyContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void examineMinutely(ExamineMinutelyRequest request) {
        // The view and the request are both handed to HandleErrorObserver. Only onSuccess is
        // overridden here, so any other outcome is left to that base observer.
        mService.examineMinutely(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.examineMinutelySuccess();
                    }
                });
    }
}
