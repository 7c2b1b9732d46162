/*
 * Fetches the exam plan list for a view. The caller's GetExamPlanListRequest becomes service
 * parameters and the call passes through the wrapper's transformer. The ExamPlanListData of a
 * successful response goes to onGetExamPlanList.
 */
package com.welmenix.solnenia.presenter.examplan;

import android.content.Context;

import com.welmenix.solnenia.contract.examplan.GetExamPlanListContract;
import com.welmenix.solnenia.entity.request.GetExamPlanListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamPlanListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamPlanListPresenter extends PresenterWrapper<GetExamPlanListContract.View>
        implements GetExamPlanListContract.Presenter{
    public GetExamPlanListPresenter(GetExamPlanListContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getExamPlanList(GetExamPlanListRequest request) {
        mService.getExamPlanList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ExamPlanListData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ExamPlanListData> result) {
                        mView.onGetExamPlanList(result.getData());
                    }
                });
    }
}
