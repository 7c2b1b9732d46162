/*
 * Loads the user's latest lesson list and gives it to the view. As a direct BasePresenter
 * subclass, it keeps its own view reference and overrides onError to forward errors there. The
 * presenter method is named getMyStudyLessonListNew but calls the service method
 * getMyStudingLessonNewList, so a search for one name will not find the other.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.MyLessonListNewContract;
import com.welmenix.solnenia.entity.request.MyLessonListNewRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

/**
 * 功能描述： 获取我的（最新）课程列表
 */

public class MyLessonListNewPresenter extends BasePresenter implements MyLessonListNewContract.Presenter {

    /**
     * Assigned once in the constructor and used by both the success callback and onError.
     */
    private MyLessonListNewContract.View mView;

    public MyLessonListNewPresenter(MyLessonListNewContract.View mView, Context context) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getMyStudyLessonListNew(MyLessonListNewRequest request) {
        mService.getMyStudingLessonNewList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<LessonInfo>> returnData) {
                        List<LessonInfo> data = returnData.getData();
                        mView.getMyStudyLessonNewListSuccess(data);
                    }
                });
    }

    @Override
    protected void onError(int errCode, String msg) {
        mView.onError(errCode, msg);
    }
}
