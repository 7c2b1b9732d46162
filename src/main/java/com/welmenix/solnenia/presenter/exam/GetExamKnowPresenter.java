/*
 * Requests exam knowledge data from the inherited service and hands the ExamKnowData payload to
 * the view. The request's params are sent unchanged, and the inherited transformer is applied
 * before subscribing. Only success is handled in this class.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamKnowContract;
import com.welmenix.solnenia.entity.request.ExamKnowRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamKnowData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamKnowPresenter extends PresenterWrapper<GetExamKnowContract.View>
        implements GetExamKnowContract.Presenter {

    /**
     * The view and context are stored by PresenterWrapper for use in the call below.
     */
    public GetExamKnowPresenter(GetExamKnowContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getExamKnow(ExamKnowRequest request){
        mService.getExamKnow(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamKnowData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamKnowData> examKnowDataBaseResponse){
                // getData() unwraps the response, and its result goes to the view unchanged.
                mView.getExamKnowSuccess(examKnowDataBaseResponse.getData());
            }
        });
    }
}
