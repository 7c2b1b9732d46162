/*
 * Fetches homework details for a HomeworkInfoRequest through the inherited service and
 * transformer, and passes the HomeworkInfoData payload to the view when the call succeeds.
 */
package com.welmenix.solnenia.presenter.schoolClass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolClass.GetHomeworkInfoContract;
import com.welmenix.solnenia.entity.request.HomeworkInfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.HomeworkInfoData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetHomeworkInfoPresenter extends PresenterWrapper<GetHomeworkInfoContract.View> implements GetHomeworkInfoContract.Presenter{
    public GetHomeworkInfoPresenter(GetHomeworkInfoContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getHomeworkInfo(HomeworkInfoRequest request) {
        mService.getHomeworkInfo(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<HomeworkInfoData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<HomeworkInfoData> response) {
                        // getData() is forwarded unchanged, so a null payload reaches the view as
                        // null.
                        mView.getHomeworkInfoSuccess(response.getData());
                    }
                });
    }
}
