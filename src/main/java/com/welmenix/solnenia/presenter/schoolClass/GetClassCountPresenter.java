/*
 * Requests class count data with GetClassCountRequest.params() and routes the result through the
 * transformer inherited from PresenterWrapper. On success it hands the GetClassCountData payload
 * to the view.
 */
package com.welmenix.solnenia.presenter.schoolClass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolClass.GetClassCountContract;
import com.welmenix.solnenia.entity.request.GetClassCountRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetClassCountData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetClassCountPresenter extends PresenterWrapper<GetClassCountContract.View> implements GetClassCountContract.Presenter{
    public GetClassCountPresenter(GetClassCountContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getClassCount(final GetClassCountRequest request) {
        mService.getClassCount(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<GetClassCountData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<GetClassCountData> response) {
                        // getData() is forwarded as is, with no null check.
                        mView.getClassCountSuccess(response.getData());
                    }
                });
    }
}
