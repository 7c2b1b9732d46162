/*
 * Loads exam records through the inherited service and hands the ExamRecordData payload to the
 * view. The request's params are sent unchanged. The transformer, service and view all come from
 * PresenterWrapper, and only the success callback is written here.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamRecordContract;
import com.welmenix.solnenia.entity.request.ExamRecordRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamRecordData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamRecordPresenter extends PresenterWrapper<GetExamRecordContract.View>
        implements GetExamRecordContract.Presenter {

    /**
     * The view and context are passed to PresenterWrapper, which exposes the view as mView.
     */
    public GetExamRecordPresenter(GetExamRecordContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getExamRecord(ExamRecordRequest request){
        mService.getExamRecord(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamRecordData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamRecordData> examRecordDataBaseResponse){
                // getData() takes the record payload out of the response envelope and passes it on
                // without change.
                mView.getExamRecordSuccess(examRecordDataBaseResponse.getData());
            }
        });
    }
}
