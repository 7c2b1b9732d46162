/*
 * Loads the exercise list for a lesson request through the inherited service and transformer, and
 * passes the returned list of LessonTestData to the view on success. Only onSuccess is overridden;
 * HandleErrorObserver, built with the view and the request, handles the rest.
 */
package com.welmenix.solnenia.presenter.test;

import android.content.Context;

import com.welmenix.solnenia.contract.test.GetExercuseListContract;
import com.welmenix.solnenia.entity.request.GetExerciseListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonTestData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class GetExercuseListPresenter extends PresenterWrapper<GetExercuseListContract.View> implements GetExercuseListContract.Presenter {
    public GetExercuseListPresenter(GetExercuseListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getExerciseList(final GetExerciseListRequest request) {
        mService.getExerciseList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<LessonTestData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<LessonTestData>> response) {
                        // The list is handed to the view unchanged; no sorting, filtering or null
                        // check happens here.
                        List<LessonTestData> data = response.getData();
                        mView.onGetExerciseListSuccess(data);
                    }
                });
    }
}
