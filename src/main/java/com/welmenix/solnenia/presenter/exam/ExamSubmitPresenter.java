/*
 * Submits an exam by sending the request's params to the service's getExamSubmitNew call. The
 * ExamSubmitData from the response goes to the view through examSubimtSuccess. The service,
 * transformer and view come from PresenterWrapper.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.ExamSubmitContract;
import com.welmenix.solnenia.entity.request.ExamSubmitRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamSubmitData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class ExamSubmitPresenter extends PresenterWrapper<ExamSubmitContract.View>
        implements ExamSubmitContract.Presenter {

    public ExamSubmitPresenter(ExamSubmitContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void examSubmit(ExamSubmitRequest request){
        // The service method used is getExamSubmitNew, so the view's contract method and this call
        // must change together if the endpoint does.
        mService.getExamSubmitNew(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamSubmitData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamSubmitData> examSubmitDataBaseResponse){
                // getData() unwraps the submit result, which is handed over as returned.
                mView.examSubimtSuccess(examSubmitDataBaseResponse.getData());
            }
        });
    }
}
