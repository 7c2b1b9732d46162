/*
 * Loads details for one question. GetQuestionInfoRequest.params() become the service call's
 * arguments, the result goes through the inherited transformer, and HandleErrorObserver delivers a
 * QuestionInfoData payload to the view's success callback.
 */
package com.welmenix.solnenia.presenter.question;

import android.content.Context;

import com.welmenix.solnenia.contract.question.GetQuestionInfoContract;
import com.welmenix.solnenia.entity.request.GetQuestionInfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.QuestionInfoData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetQuestionInfoPresenter extends PresenterWrapper<GetQuestionInfoContract.View> implements GetQuestionInfoContract.Presenter{
    public GetQuestionInfoPresenter(GetQuestionInfoContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getQuestionInfo(GetQuestionInfoRequest request){
        mService.getQuestionInfo(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<QuestionInfoData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<QuestionInfoData> response) {
                        mView.getQuestionInfoSuccess(response.getData());
                    }
                });
    }
}
