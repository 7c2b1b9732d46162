/*
 * Fetches exam plan index data for a view. The caller supplies a GetExamPlanIndexRequest, whose
 * params go to the service's getExamPlanIndex call through the shared transformer. The payload of
 * a successful response is forwarded to onGetExamPlanIndex.
 */
package com.welmenix.solnenia.presenter.examplan;

import android.content.Context;

import com.welmenix.solnenia.contract.examplan.GetExamPlanIndexContract;
import com.welmenix.solnenia.entity.request.GetExamPlanIndexRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamPlanIndexData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamPlanIndexPresenter extends PresenterWrapper<GetExamPlanIndexContract.View>
        implements GetExamPlanIndexContract.Presenter {
    public GetExamPlanIndexPresenter(GetExamPlanIndexContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getExamPlanIndex(GetExamPlanIndexRequest request) {
        mService.getExamPlanIndex(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ExamPlanIndexData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ExamPlanIndexData> result) {
                        // getData() is passed on as returned, with no null or content check in
                        // this class. A response without data therefore reaches the view as
                        // whatever getData yields.
                        mView.onGetExamPlanIndex(result.getData());
                    }
                });
    }
}
