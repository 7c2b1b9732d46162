/*
 * Fetches the lesson-package index for a caller-supplied request and passes the unwrapped
 * GetLessonpkgIndexData to the view. The call goes through mService with the request's params and
 * is composed with the inherited mObservableTransformer. A HandleErrorObserver that also receives
 * the view and the request observes the reply.
 */
package com.welmenix.solnenia.presenter.lessonpkg;

import android.content.Context;

import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgIndexContract;
import com.welmenix.solnenia.entity.request.GetLessonpkgIndexRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetLessonpkgIndexPresenter extends PresenterWrapper<GetLessonpkgIndexContract.View> implements GetLessonpkgIndexContract.Presenter {

	public GetLessonpkgIndexPresenter(GetLessonpkgIndexContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void getLessonpkgIndex(GetLessonpkgIndexRequest request) {
		mService.getLessonpkgIndex(request.params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<GetLessonpkgIndexData>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<GetLessonpkgIndexData> getLessonpkgIndexDataBaseResponse) {
						// Only the data payload reaches the view; the outer BaseResponse wrapper
						// is dropped here.
						GetLessonpkgIndexData getLessonpkgIndexData = getLessonpkgIndexDataBaseResponse.getData();
						mView.getLessonpkgIndexSuccess(getLessonpkgIndexData);
					}
				});
	}
}
