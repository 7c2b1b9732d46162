/*
 * Requests sign history through the shared service and hands the result to the view along with the
 * year and month the request asked for. The call is built from the request's params() and run
 * through the transformer inherited from PresenterWrapper. It is then observed by a
 * HandleErrorObserver that also receives the view and the request.
 */
package com.welmenix.solnenia.presenter.studycentre;

import android.content.Context;

import com.welmenix.solnenia.contract.studycentre.GetSignHistoryContract;
import com.welmenix.solnenia.entity.request.GetSignHistoryRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.SignHistoryData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetSignHistoryPresenter extends PresenterWrapper<GetSignHistoryContract.View> implements GetSignHistoryContract.Presenter {
    public GetSignHistoryPresenter(GetSignHistoryContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getSignHistory(final GetSignHistoryRequest request) {
        mService.getSignHistory(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<SignHistoryData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<SignHistoryData> response) {
                        // Only the success path is overridden here. The year and month come from
                        // the captured request, not from the response, so the view gets back
                        // exactly what it asked for.
                        mView.getSignHistorySuccess(response.getData(), request.curYear, request.curMonth);
                    }
                });
    }
}
