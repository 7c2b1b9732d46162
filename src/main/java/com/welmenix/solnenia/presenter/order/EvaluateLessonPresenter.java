/*
 * Submits a lesson evaluation built from an EvaluateLessonRequest and returns the server's
 * EvaLuateLessonData to the view. evaluateLesson reads params() once, sends them through mService
 * and the shared mObservableTransformer, and subscribes straight away.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.EvaluateLessonContract;
import com.welmenix.solnenia.entity.request.EvaluateLessonRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.EvaLuateLessonData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 *
 * @Description：评价
 */
public class EvaluateLessonPresenter extends PresenterWrapper<EvaluateLessonContract.View> implements EvaluateLessonContract.Presenter {

    /**
     * The view and context go up to PresenterWrapper, which holds the mService and
     * mObservableTransformer used below.
     */
    public EvaluateLessonPresenter(EvaluateLessonContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    @Override
    public void evaluateLesson(EvaluateLessonRequest evaluateLessonRequest) {
        mService.evaluateLesson(evaluateLessonRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<EvaLuateLessonData>>(mView, evaluateLessonRequest) {
                    @Override
                    public void onSuccess(BaseResponse<EvaLuateLessonData> evaLuateLessonDataBaseResponse) {
                        // getData() is passed on unchecked, so the view must cope with whatever
                        // payload the response carries.
                        mView.evaluateLessonSuccess(evaLuateLessonDataBaseResponse.getData());
                    }
                });
    }
}
