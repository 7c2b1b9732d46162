/*
 * Fetches lesson recommendations for a view. The caller's GetLessonRecommendRequest becomes
 * service parameters and the call passes through the wrapper's transformer. The
 * GetLessonRecommendData of a successful response goes to the view callback spelled
 * geLessonRecommendSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetLessonRecommendContract;
import com.welmenix.solnenia.entity.request.GetLessonRecommendRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetLessonRecommendData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetLessonRecommendPresenter extends PresenterWrapper<GetLessonRecommendContract.View> implements GetLessonRecommendContract.Presenter {
    public GetLessonRecommendPresenter(GetLessonRecommendContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getLessonRecommend(GetLessonRecommendRequest request) {
        mService.getLessonRecommend(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<GetLessonRecommendData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<GetLessonRecommendData> result) {
                        mView.geLessonRecommendSuccess(result.getData());
                    }
                });
    }
}
