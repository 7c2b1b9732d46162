/*
 * Fetches a student's lesson exam records for a view. The caller's LessonExamRecordRequest is
 * turned into parameters and sent through the shared service. The call then runs through the
 * wrapper's transformer, and the list carried by a successful response goes to
 * getLessonExamRecordSuccess.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.LessonExamRecordContract;
import com.welmenix.solnenia.entity.request.LessonExamRecordRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonExamRecordData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class LessonExamRecordPresenter extends PresenterWrapper<LessonExamRecordContract.View> implements LessonExamRecordContract.Presenter{
    public LessonExamRecordPresenter(LessonExamRecordContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getLessonExamRecord(LessonExamRecordRequest request) {
        // Only onSuccess is overridden, so every other outcome is left to HandleErrorObserver.
        // That observer is given both the view and the same request whose params were sent.
        mService.getLessonExamRecord(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<LessonExamRecordData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LessonExamRecordData>> result) {
                        mView.getLessonExamRecordSuccess(result.getData());
                    }
                });
    }
}
