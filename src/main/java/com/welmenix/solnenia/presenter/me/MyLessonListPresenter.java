/*
 * Loads the user's lesson list in one of two states, choosing the service endpoint from the
 * request's isStuding flag. Both endpoints return the same list type, so a single observer
 * delivers either result to getMyStudyLessonListSuccess.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.MyLessonListContract;
import com.welmenix.solnenia.entity.request.MyLessonListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class MyLessonListPresenter extends BasePresenter implements MyLessonListContract.Presenter {
    private MyLessonListContract.View mView;

    public MyLessonListPresenter(MyLessonListContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void getMyStudyLessonList(MyLessonListRequest request) {
        // Declared without a value so each branch assigns it, and both branches compose the shared
        // transformer before the common subscribe.
        Observable<BaseResponse<List<LessonInfo>>> observable;
        // true selects getMyStudingLessonNewList and false selects getMyStudedLessonList; the same
        // params() go to either one.
        if (request.isStuding) {
            observable = mService.getMyStudingLessonNewList(request.params())
                    .compose(mObservableTransformer);
        } else {
            observable = mService.getMyStudedLessonList(request.params())
                    .compose(mObservableTransformer);
        }
        // No loading indicator is shown before this request is subscribed.
        observable.subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<List<LessonInfo>> listBaseResponse) {
                List<LessonInfo> data = listBaseResponse.getData();
                mView.getMyStudyLessonListSuccess(data);
            }
        });
    }
}
