/*
 * Loads the homework list for a HomeworkListRequest. params() become the service call's arguments,
 * the result passes through the inherited transformer, and the list reaches the view through
 * getHomeworkListSuccess.
 */
package com.welmenix.solnenia.presenter.schoolClass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolClass.GetHomeworkListContract;
import com.welmenix.solnenia.entity.request.HomeworkListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.HomeworkListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetHomeworkListPresenter extends PresenterWrapper<GetHomeworkListContract.View> implements GetHomeworkListContract.Presenter{
    public GetHomeworkListPresenter(GetHomeworkListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getHomeworkList(HomeworkListRequest request) {
        mService.getHomeworkList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<HomeworkListData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<HomeworkListData>> response) {
                        // The list is passed on without a null or empty check.
                        mView.getHomeworkListSuccess(response.getData());
                    }
                });
    }
}
