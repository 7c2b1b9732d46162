/*
 * Loads the course list: getListCourse asks the view for its lesson request, sends that request's
 * parameters through mService, runs the reply through the inherited mObservableTransformer, and on
 * success hands the list inside the response to the view.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.LessonContract;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

/**
 * 课程列表
 */
public class LessonPresenter extends PresenterWrapper<LessonContract.View> implements LessonContract.Presenter {

	public LessonPresenter(LessonContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void getListCourse() {
		// The request comes from the view rather than from a parameter; getLessonRequest is read
		// once for the service parameters and again for the error observer.
		mService.getListCourse(mView.getLessonRequest().params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<List<LessonList>>>(mView, mView.getLessonRequest()) {
					@Override
					public void onSuccess(BaseResponse<List<LessonList>> lessonListBaseResponse) {
						mView.onGetListCourseSuccess(lessonListBaseResponse.getData());
					}
				});
	}

}
