/*
 * Loads exam error data through the service's getExamErrorNew call and passes the ExamErrorData
 * payload to the view. The view, service and transformer are inherited from PresenterWrapper.
 * Outcomes other than success are left to HandleErrorObserver, which is given the view and the
 * request.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamErrorContract;
import com.welmenix.solnenia.entity.request.ExamErrorRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamErrorData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamErrorPresenter extends PresenterWrapper<GetExamErrorContract.View>
        implements GetExamErrorContract.Presenter {

    /**
     * The view and context go to PresenterWrapper, which holds the view as mView.
     */
    public GetExamErrorPresenter(GetExamErrorContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getExamError(ExamErrorRequest request){
        mService.getExamErrorNew(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamErrorData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamErrorData> examErrorDataBaseResponse){
                // The unwrapped payload is passed on as returned by getData().
                mView.getExamErrorSuccess(examErrorDataBaseResponse.getData());
            }
        });
    }
}
