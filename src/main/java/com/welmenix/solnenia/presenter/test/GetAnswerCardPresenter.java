/*
 * Loads answer card data for the request's params() through the inherited service and transformer,
 * then passes the response's AnswerCardBean straight to the view. Paths other than success are
 * left to HandleErrorObserver, which is constructed with the view and the request.
 */
package com.welmenix.solnenia.presenter.test;

import android.content.Context;

import com.welmenix.solnenia.contract.test.GetAnswerCardContract;
import com.welmenix.solnenia.entity.request.AnswerCardRequest;
import com.welmenix.solnenia.entity.response.AnswerCardBean;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetAnswerCardPresenter extends PresenterWrapper<GetAnswerCardContract.View> implements GetAnswerCardContract.Presenter {
    public GetAnswerCardPresenter(GetAnswerCardContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getAnswerCard(final AnswerCardRequest answerCardRequest) {
        mService.answerCard(answerCardRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<AnswerCardBean>>(mView, answerCardRequest) {
                    @Override
                    public void onSuccess(BaseResponse<AnswerCardBean> response) {
                        // The payload is forwarded without checks, so a null data field reaches
                        // the view unchanged.
                        mView.getAnswerCardSuccess(response.getData());
                    }
                });
    }
}
