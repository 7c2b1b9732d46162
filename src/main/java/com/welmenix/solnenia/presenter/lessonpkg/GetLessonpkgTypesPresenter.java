/*
 * Fetches lesson-package type data and forwards the GetLessonpkgTypesData to the view.
 * getLessonpkgTypes takes no arguments: it builds its own request and sends its params through
 * mService and the shared transformer. A HandleErrorObserver tied to the view and that request
 * then delivers the result.
 */
package com.welmenix.solnenia.presenter.lessonpkg;

import android.content.Context;

import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgTypesContract;
import com.welmenix.solnenia.entity.request.GetLessonpkgTypesRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetLessonpkgTypesData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetLessonpkgTypesPresenter extends PresenterWrapper<GetLessonpkgTypesContract.View> implements GetLessonpkgTypesContract.Presenter {

	public GetLessonpkgTypesPresenter(GetLessonpkgTypesContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void getLessonpkgTypes() {
		// A fresh default request is made on each call, so callers cannot change its parameters;
		// the same object is given to the observer.
		GetLessonpkgTypesRequest request = new GetLessonpkgTypesRequest();
		mService.getLessonpkgTypes(request.params()).compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<GetLessonpkgTypesData>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<GetLessonpkgTypesData> getLessonpkgTypesDataBaseResponse) {
						GetLessonpkgTypesData getLessonpkgTypesData = getLessonpkgTypesDataBaseResponse.getData();
						mView.getLessonpkgTypesSuccess(getLessonpkgTypesData);
					}
				});
	}
}
