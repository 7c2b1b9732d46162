/*
 * Queries whether the lessons in a buy-now request are purchased, and returns the status to the
 * view together with the caller's own data. Unlike the wrapper-based presenters, this one extends
 * BasePresenter directly and keeps the view in its own field.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.solnenia.contract.lesson.QueryIsBuyContract;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonStatus;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.HashMap;

public class QueryIsBuyPresenter extends BasePresenter implements QueryIsBuyContract.Presenter {
    private QueryIsBuyContract.View mView;

    public QueryIsBuyPresenter(QueryIsBuyContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void quaryLesson(BuyNowRequest request, final HashMap<String, String> data) {
        // The lesson ids are joined before the request is sent (lids 12 and 34 give "12,34"). This
        // key is handed back with the result so the view can tell which query answered.
        final String lid = TextUtils.join(",", request.lids);
        mService.quaryLesson(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<LessonStatus>>(mView, request) {


                    @Override
                    public void onSuccess(BaseResponse<LessonStatus> lessonStatusBaseResponse) {
                        LessonStatus lessonStatus = lessonStatusBaseResponse.getData();
                        // data is passed through as received at call time; the presenter neither
                        // reads nor changes it.
                        mView.onQueryResult(lid, data, lessonStatus);
                    }
                });
    }
}
