/*
 * Fetches the exam lesson list for a view. The caller's ExamLessonListRequest is turned into
 * service parameters and the call passes through the wrapper's transformer. The ArrayList of
 * ExamLessonListData in a successful response goes to getExamLessonListSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetExamLessonListContract;
import com.welmenix.solnenia.entity.request.ExamLessonListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ExamLessonListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetExamLessonListPresenter extends PresenterWrapper<GetExamLessonListContract.View>
        implements GetExamLessonListContract.Presenter{
    public GetExamLessonListPresenter(GetExamLessonListContract.View mView, Context context){
        super(mView, context);
    }

    @Override
    public void getExamLessonList(ExamLessonListRequest request) {
        mService.getExamLessonList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<ExamLessonListData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ExamLessonListData>> result) {
                        mView.getExamLessonListSuccess(result.getData());
                    }
                });
    }
}
