/*
 * Calls the service's orderOneLessonEvaluation endpoint with an OrderOneLessonEvaluationRequest
 * and passes the returned OrderOneLessonEvaluationData to the view. The request's params() feed
 * the service call and the stream goes through the transformer inherited from PresenterWrapper.
 * The subscription starts as soon as the method is called.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.OrderOneLessonEvaluationContract;
import com.welmenix.solnenia.entity.request.OrderOneLessonEvaluationRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.OrderOneLessonEvaluationData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class OrderOneLessonEvaluationPresenter extends PresenterWrapper<OrderOneLessonEvaluationContract.View> implements OrderOneLessonEvaluationContract.Presenter {

    public OrderOneLessonEvaluationPresenter(OrderOneLessonEvaluationContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * Only onSuccess is overridden, so failures go through HandleErrorObserver's own handling with
     * the view and request passed to it.
     */
    @Override
    public void orderOneLessonEvaluation(OrderOneLessonEvaluationRequest orderOneLessonEvaluationRequest) {
        mService.orderOneLessonEvaluation(orderOneLessonEvaluationRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<OrderOneLessonEvaluationData>>(mView, orderOneLessonEvaluationRequest) {
                    @Override
                    public void onSuccess(BaseResponse<OrderOneLessonEvaluationData> orderOneLessonEvaluationDataBaseResponse) {
                        // The payload is forwarded unchanged.
                        mView.orderOneLessonEvaluationSuccess(orderOneLessonEvaluationDataBaseResponse.getData());
                    }
                });
    }
}
