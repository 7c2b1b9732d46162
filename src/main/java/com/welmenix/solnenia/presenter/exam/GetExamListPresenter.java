/*
 * Requests the exam list described by an ExamListRequest and passes the single ExamListData object
 * in the response to the view. The service, the transformer and mView all come from
 * PresenterWrapper.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamListContract;
import com.welmenix.solnenia.entity.request.ExamListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamListPresenter extends PresenterWrapper<GetExamListContract.View> implements GetExamListContract.Presenter {
    public GetExamListPresenter(GetExamListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getExamList(ExamListRequest request) {
        // Only request.params() reaches the service, while the whole request goes to
        // HandleErrorObserver, and only the success path is overridden here.
        mService.getExamList(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamListData>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<ExamListData> response) {
                mView.getExamListSuccess(response.getData());
            }
        });
    }


}
