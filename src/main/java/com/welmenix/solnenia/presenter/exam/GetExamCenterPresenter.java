/*
 * Fetches the list of exam centres for the request's parameters and hands it to the view. The
 * service call is composed with the inherited transformer, and HandleErrorObserver receives both
 * the view and the request.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamCenterContract;
import com.welmenix.solnenia.entity.request.ExamCenterRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamCenterData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class GetExamCenterPresenter extends PresenterWrapper<GetExamCenterContract.View> implements GetExamCenterContract.Presenter {
    public GetExamCenterPresenter(GetExamCenterContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getExamCenter(ExamCenterRequest request) {
        // Unlike PublishPresenter, showLoading is not called first; on success the list in the
        // response body goes straight to getExamCenterSuccess.
        mService.getExamCenter(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<ExamCenterData>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<ExamCenterData>> response) {
                mView.getExamCenterSuccess(response.getData());
            }
        });
    }
}
