/*
 * Fetches question index data for a GetQuestionIndexRequest through the service inherited from
 * PresenterWrapper and passes the typed payload back to the view. The call runs through
 * mObservableTransformer before subscription, and only the success path is handled here.
 */
package com.welmenix.solnenia.presenter.question;

import android.content.Context;

import com.welmenix.solnenia.contract.question.GetQuestionIndexContract;
import com.welmenix.solnenia.entity.request.GetQuestionIndexRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.QuestionIndexData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetQuestionIndexPresenter extends PresenterWrapper<GetQuestionIndexContract.View> implements GetQuestionIndexContract.Presenter {
    public GetQuestionIndexPresenter(GetQuestionIndexContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getQuestionIndex(GetQuestionIndexRequest request) {
        mService.getQuestionIndex(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<QuestionIndexData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<QuestionIndexData> response) {
                        // Whatever getData() returns, including null, is forwarded to the view
                        // without checks.
                        mView.getQuestionIndexSuccess(response.getData());
                    }
                });
    }
}
