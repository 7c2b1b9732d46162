/*
 * Loads lesson-package info for a caller-supplied GetLessonpkgInfoRequest, sending its params
 * through mService and the inherited mObservableTransformer. A HandleErrorObserver holding the
 * view and request receives the reply, and on success the view gets the GetLessonpkgInfoData.
 */
package com.welmenix.solnenia.presenter.lessonpkg;

import android.content.Context;

import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgInfoContract;
import com.welmenix.solnenia.entity.request.GetLessonpkgInfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetLessonpkgInfoPresenter extends PresenterWrapper<GetLessonpkgInfoContract.View> implements GetLessonpkgInfoContract.Presenter {

	public GetLessonpkgInfoPresenter(GetLessonpkgInfoContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void getLessonpkgInfo(GetLessonpkgInfoRequest request) {
		mService.getLessonpkgInfo(request.params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<GetLessonpkgInfoData>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<GetLessonpkgInfoData> getLessonpkgInfoDataBaseResponse) {
						// getData() is passed on as returned, with no null check, so the view
						// receives whatever payload the response carries, including none.
						GetLessonpkgInfoData getLessonpkgInfoData = getLessonpkgInfoDataBaseResponse.getData();
						mView.getLessonpkgInfoSuccess(getLessonpkgInfoData);
					}
				});
	}
}
