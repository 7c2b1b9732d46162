/*
 * Loads the current user's lesson list through getMyLineNewLessons and gives it to the view. The
 * view is held in a field, and request.params() feeds the service call. The inherited transformer
 * is applied, and onError is overridden to send the error code and message to the view.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.MyLineNewLessonContract;
import com.welmenix.solnenia.entity.request.MyLineNewLessonRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

/**
 * 功能描述： 获取当前用户的课程列表
 */

public class MyLineNewLessonPresenter extends BasePresenter implements MyLineNewLessonContract.Presenter {

    /**
     * Assigned once in the constructor and shared by onSuccess and onError.
     */
    private MyLineNewLessonContract.View mView;

    public MyLineNewLessonPresenter(MyLineNewLessonContract.View mView, Context context) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getMyLineNewLessons(MyLineNewLessonRequest request) {
        mService.getMyLineNewLessons(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<LessonInfo>> returnData) {
                        List<LessonInfo> data = returnData.getData();
                        mView.getMyLineNewLessonsSuccess(data);
                    }
                });
    }

    @Override
    protected void onError(int errCode, String msg) {
        mView.onError(errCode, msg);
    }
}
