/*
 * Loads exam content through the service's getExamContentNew call and passes the ExamContentData
 * payload to the view. The view, service and response transformer all come from PresenterWrapper.
 * Only the success callback is defined in this class.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamContentContract;
import com.welmenix.solnenia.entity.request.ExamContentRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamContentData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamContentPresenter extends PresenterWrapper<GetExamContentContract.View>
        implements GetExamContentContract.Presenter {

    public GetExamContentPresenter(GetExamContentContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getExamContent(ExamContentRequest request) {
        // The request's params are sent as they are, and the transformer is applied before
        // subscribing.
        mService.getExamContentNew(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamContentData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamContentData> examContentDataBaseResponse) {
                // getData() takes the content out of the response envelope and hands it to the
                // view as returned.
                mView.getExamContentSuccess(examContentDataBaseResponse.getData());
            }
        });
    }
}
