/*
 * Loads one lesson's details for a view. The caller's GetLessonDetailRequest is converted to
 * parameters for the service, and the call runs through the shared transformer. The
 * LessonDetailData from a successful response is passed to getLessonDetailSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetLessonDetailContract;
import com.welmenix.solnenia.entity.request.GetLessonDetailRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonDetailData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetLessonDetailPresenter extends PresenterWrapper<GetLessonDetailContract.View>
        implements GetLessonDetailContract.Presenter{
    public GetLessonDetailPresenter(GetLessonDetailContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getLessonDetail(GetLessonDetailRequest request) {
        mService.getLessonDetail(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<LessonDetailData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<LessonDetailData> result) {
                        // The payload is forwarded as getData returns it; this class performs no
                        // check on it.
                        mView.getLessonDetailSuccess(result.getData());
                    }
                });
    }
}
