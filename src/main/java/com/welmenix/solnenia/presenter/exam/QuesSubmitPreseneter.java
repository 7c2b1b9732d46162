/*
 * Sends a question submission built by the caller through the shared service and the wrapper's
 * transformer. The TestData from a successful response is passed to the view's quesSumbitSuccess
 * callback.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.QuesSubmitContract;
import com.welmenix.solnenia.entity.request.QuesSubmitRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.TestData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class QuesSubmitPreseneter extends PresenterWrapper<QuesSubmitContract.View> implements QuesSubmitContract.Presenter {
    public QuesSubmitPreseneter(QuesSubmitContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void quesSumbit(QuesSubmitRequest request) {
        mService.quesSubmit(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<TestData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<TestData> result) {
                        mView.quesSumbitSuccess(result.getData());
                    }
                });
    }
}
