/*
 * Offers three ways to load exercise content: error analysis, full analysis and the plain content.
 * Each calls its own service endpoint, but all three deliver a TestContentData to the same view
 * callback, onGetExerciseContent. Each call goes through the inherited transformer and a
 * HandleErrorObserver built with the view and the request that started it. Because the callback
 * carries no marker of which request produced it, the view cannot tell the three results apart
 * from the callback alone.
 */
package com.welmenix.solnenia.presenter.test;

import android.content.Context;

import com.welmenix.solnenia.contract.test.GetExerciseContentContract;
import com.welmenix.solnenia.entity.request.ExerciseContentRequest;
import com.welmenix.solnenia.entity.request.ExerciseErrorRequest;
import com.welmenix.solnenia.entity.request.ExerciseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.TestContentData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetExerciseContentPresenter extends PresenterWrapper<GetExerciseContentContract.View> implements GetExerciseContentContract.Presenter {
    public GetExerciseContentPresenter(GetExerciseContentContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getExerciseErrorAnalysis(final ExerciseErrorRequest request) {
        mService.getExerciseErrorAnalysis(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<TestContentData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<TestContentData> response) {
                        TestContentData data = response.getData();
                        // Forwarded as is; a null payload reaches the view unchanged.
                        mView.onGetExerciseContent(data);
                    }
                });
    }

    @Override
    public void getExerciseAnalysis(final ExerciseRequest request) {
        // This endpoint takes request.build() rather than params(), so ExerciseRequest assembles
        // its arguments through a different method than the other two request types.
        mService.getExerciseAnalysis(request.build())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<TestContentData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<TestContentData> response) {
                        TestContentData data = response.getData();
                        mView.onGetExerciseContent(data);
                    }
                });
    }

    @Override
    public void getExerciseContent(final ExerciseContentRequest request) {
        mService.getExerciseContent(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<TestContentData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<TestContentData> response) {
                        TestContentData data = response.getData();
                        mView.onGetExerciseContent(data);
                    }
                });
    }
}
