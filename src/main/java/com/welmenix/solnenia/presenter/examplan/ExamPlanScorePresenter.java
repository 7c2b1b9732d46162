/*
 * Loads the exam plan score for a view. The presenter creates its own ExamPlanScoreRequest with
 * the no-argument constructor, because callers pass nothing in. It sends that request's params
 * through the shared service and transformer, and gives the ExamPlanScoreData of a successful
 * response to onExamPlanScore.
 */
package com.welmenix.solnenia.presenter.examplan;

import android.content.Context;

import com.welmenix.solnenia.contract.examplan.ExamPlanScoreContract;
import com.welmenix.solnenia.entity.request.ExamPlanScoreRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamPlanScoreData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class ExamPlanScorePresenter extends PresenterWrapper<ExamPlanScoreContract.View> implements ExamPlanScoreContract.Presenter{
    public ExamPlanScorePresenter(ExamPlanScoreContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void examPlanScore() {
        // One instance supplies the parameters and is also handed to the observer, so both sides
        // see the same request.
        final ExamPlanScoreRequest request = new ExamPlanScoreRequest();
        mService.examPlanScore(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ExamPlanScoreData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ExamPlanScoreData> result) {
                        mView.onExamPlanScore(result.getData());
                    }
                });
    }
}
