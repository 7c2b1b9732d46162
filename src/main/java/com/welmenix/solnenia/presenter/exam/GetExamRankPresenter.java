/*
 * Fetches exam ranking data through the inherited service and passes the ExamRankData from the
 * response to the view. The view and context are held by PresenterWrapper. The observer receives
 * the view and the request for outcomes other than success.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetExamRankContract;
import com.welmenix.solnenia.entity.request.ExamRankRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamRankData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExamRankPresenter extends PresenterWrapper<GetExamRankContract.View>
        implements GetExamRankContract.Presenter {

    public GetExamRankPresenter(GetExamRankContract.View view, Context context){
        super(view, context);
    }


    @Override
    public void getExamRank(ExamRankRequest request){
        // The request's params go out unchanged, with the inherited transformer applied before
        // subscribing.
        mService.getExamRank(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ExamRankData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ExamRankData> examRankDataBaseResponse){
                // The rank payload is unwrapped with getData() and handed to the view as returned.
                mView.getExamRankSuccess(examRankDataBaseResponse.getData());
            }
        });
    }
}
