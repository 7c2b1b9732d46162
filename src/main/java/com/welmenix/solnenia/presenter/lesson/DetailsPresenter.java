/*
 * Loads one lesson's details for a view: it shows loading, fetches by the view's lesson id through
 * the shared service and transformer, and hands the response's data to the view's onSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.DetailsContract;
import com.welmenix.solnenia.entity.LessonDetails;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class DetailsPresenter extends PresenterWrapper<DetailsContract.View> implements DetailsContract.Presenter {

    public DetailsPresenter(DetailsContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getLessonDetails() {
        mView.showLoading();
        // The lesson id is read from the view when the call starts, and the view's request is
        // given only to the observer.
        mService.getLessonDetails(mView.getLessonId())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<LessonDetails>>(mView, mView.getRequest()) {
                    @Override
                    public void onSuccess(BaseResponse<LessonDetails> detailsBaseResponse) {
                        // Only the data payload is passed on; the BaseResponse wrapper is dropped
                        // here.
                        mView.onSuccess(detailsBaseResponse.getData());
                    }
                });
    }
}
