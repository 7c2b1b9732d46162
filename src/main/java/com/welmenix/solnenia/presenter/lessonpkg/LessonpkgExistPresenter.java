/*
 * Sends a LessonpkgExistRequest through mService.lessonpkgExist and passes the LessonpkgExistData
 * from the reply to the view. The call is composed with the inherited mObservableTransformer and
 * observed by a HandleErrorObserver that is given the view and the request.
 */
package com.welmenix.solnenia.presenter.lessonpkg;

import android.content.Context;

import com.welmenix.solnenia.contract.lessonpkg.LessonpkgExistContract;
import com.welmenix.solnenia.entity.request.LessonpkgExistRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonpkgExistData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class LessonpkgExistPresenter extends PresenterWrapper<LessonpkgExistContract.View> implements LessonpkgExistContract.Presenter {

	public LessonpkgExistPresenter(LessonpkgExistContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void lessonpkgExist(LessonpkgExistRequest request) {
		mService.lessonpkgExist(request.params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<LessonpkgExistData>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<LessonpkgExistData> lessonpkgExistDataBaseResponse) {
						// The payload is forwarded directly from getData(), without a local copy
						// or any check.
						mView.lessonpkgExistSuccess(lessonpkgExistDataBaseResponse.getData());
					}
				});
	}
}
