/*
 * Fetches every exam type with a call that takes no parameters and gives the list to the view. The
 * BaseRequest argument is never sent; it is passed only to HandleErrorObserver.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamTypeContract;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamTypeData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class GetExamTypePresenter extends PresenterWrapper<GetExamTypeContract.View> implements GetExamTypeContract.Presenter {
    public GetExamTypePresenter(GetExamTypeContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getExamType(BaseRequest request) {
        // getExamType() takes no arguments, so changing the request has no effect on which types
        // come back.
        mService.getExamType().compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<ExamTypeData>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<ExamTypeData>> response) {
                mView.getExamTypeSuccess(response.getData());
            }
        });
    }
}
