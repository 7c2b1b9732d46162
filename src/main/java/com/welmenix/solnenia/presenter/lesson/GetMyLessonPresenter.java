/*
 * Loads the user's lessons for a view. The caller's GetMyLessonRequest is converted to parameters
 * for the service's getMyLessons call, which passes through the wrapper's transformer. The
 * GetMyLessonData of a successful response goes to getMyLessonSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetMyLessonContract;
import com.welmenix.solnenia.entity.request.GetMyLessonRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetMyLessonData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetMyLessonPresenter extends PresenterWrapper<GetMyLessonContract.View> implements GetMyLessonContract.Presenter{
    public GetMyLessonPresenter(GetMyLessonContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getMyLesson(GetMyLessonRequest request) {
        mService.getMyLessons(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<GetMyLessonData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<GetMyLessonData> result) {
                        mView.getMyLessonSuccess(result.getData());
                    }
                });
    }
}
