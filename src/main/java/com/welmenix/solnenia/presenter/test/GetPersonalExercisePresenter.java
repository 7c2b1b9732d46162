/*
 * Fetches the personal exercise list: the request's params go to mService and through the shared
 * transformer, and a successful reply's list is handed to the view. Failures are left to
 * HandleErrorObserver, which gets the same view and request. No loading indicator is shown for
 * this call, unlike the order and cart actions.
 */
package com.welmenix.solnenia.presenter.test;

import android.content.Context;

import com.welmenix.solnenia.contract.test.GetPersonalExerciseContract;
import com.welmenix.solnenia.entity.request.GetPersonalExerciseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.PersonalExerciseData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class GetPersonalExercisePresenter extends PresenterWrapper<GetPersonalExerciseContract.View> implements GetPersonalExerciseContract.Presenter {
    public GetPersonalExercisePresenter(GetPersonalExerciseContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getPersonalExercise(GetPersonalExerciseRequest request) {
        mService.getPersonalExerciseList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<PersonalExerciseData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<PersonalExerciseData>> response) {
                                // The list is forwarded exactly as returned, with no null or empty
                                // check before the view gets it.
                                List<PersonalExerciseData> data = response.getData();
                        mView.onGetPersonalExerciseSuccess(data);
                    }
                });
    }
}
