/*
 * Fetches exam demand data through the inherited service. On success, the view gets the
 * ExamDemandData together with the exam_id and title from the request. Those two values are echoed
 * from the request, so the view can label the result without the response carrying them.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamDemandContract;
import com.welmenix.solnenia.entity.request.ExamDemandRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamDemandData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamDemandPresenter extends PresenterWrapper<GetExamDemandContract.View>
        implements GetExamDemandContract.Presenter {

    public GetExamDemandPresenter(GetExamDemandContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getExamDemand(ExamDemandRequest request){
        // The request object stays reachable inside the anonymous observer, which reads its fields
        // when the response arrives.
        mService.getExamDemand(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamDemandData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamDemandData> examDemandDataBaseResponse){
                // exam_id and title come from the request, not from the response.
                mView.getExamDemandSuccess(examDemandDataBaseResponse.getData(),request.exam_id,request.title);
            }
        });
    }
}
