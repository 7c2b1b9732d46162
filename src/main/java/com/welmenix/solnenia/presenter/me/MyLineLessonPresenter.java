/*
 * Loads the user's line lessons: it shows loading, sends the request params to getMyLineNewLessons
 * through the shared transformer, and passes the list payload to getMyLineLessonsSuccess. The view
 * is held in its own field, set once in the constructor.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.MyLineLessonContract;
import com.welmenix.solnenia.entity.request.MyLineLessonRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class MyLineLessonPresenter extends BasePresenter implements MyLineLessonContract.Presenter {
    private MyLineLessonContract.View mView;

    public MyLineLessonPresenter(MyLineLessonContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void getMyLineLessons(MyLineLessonRequest request) {
        mView.showLoading();
        // The same request supplies the params and is handed to the observer.
        mService.getMyLineNewLessons(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<LessonInfo>> listBaseResponse) {
                        // Only the list is handed on; the response wrapper is dropped.
                        List<LessonInfo> data = listBaseResponse.getData();
                        mView.getMyLineLessonsSuccess(data);
                    }
                });
    }
}
