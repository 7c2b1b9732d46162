/*
 * Fetches the centre exercise list for the request's params() through the inherited service and
 * transformer, and hands the CenterTestData payload to the view on success. Only onSuccess is
 * overridden; HandleErrorObserver, given the view and the request, covers the rest.
 */
package com.welmenix.solnenia.presenter.test;

import android.content.Context;

import com.welmenix.solnenia.contract.test.GetCenterExerciseListContract;
import com.welmenix.solnenia.entity.request.GetCenterExerciseListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CenterTestData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetCenterExercisePresenter extends PresenterWrapper<GetCenterExerciseListContract.View> implements GetCenterExerciseListContract.Presenter {
    public GetCenterExercisePresenter(GetCenterExerciseListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getCenterExerciseList(final GetCenterExerciseListRequest request) {
        mService.getCenterExerciseList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<CenterTestData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<CenterTestData> response) {
                        // The data goes to the view as returned, with no null check or reshaping
                        // here.
                        mView.onGetCenterExerciseListSuccess(response.getData());
                    }
                });
    }
}
