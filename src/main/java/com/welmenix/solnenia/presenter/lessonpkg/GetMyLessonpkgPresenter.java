/*
 * Requests GetMyLessonPkgData for a caller-supplied GetMyLessonPkgRequest and hands it to the
 * view. The request's params go through mService.getMyLessonpkg and the inherited transformer. A
 * HandleErrorObserver bound to the view and request then calls onSuccess with the wrapped reply.
 */
package com.welmenix.solnenia.presenter.lessonpkg;

import android.content.Context;

import com.welmenix.solnenia.contract.lessonpkg.GetMyLessonpkgContract;
import com.welmenix.solnenia.entity.request.GetMyLessonPkgRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetMyLessonpkgPresenter extends PresenterWrapper<GetMyLessonpkgContract.View> implements  GetMyLessonpkgContract.Presenter {

	public GetMyLessonpkgPresenter(GetMyLessonpkgContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void getMyLessonpkg(GetMyLessonPkgRequest request) {
		mService.getMyLessonpkg(request.params()).compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<GetMyLessonPkgData>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<GetMyLessonPkgData> getLessonpkgTypesDataBaseResponse) {
						// The parameter name mentions types, but it holds the GetMyLessonPkgData
						// response; only its data is forwarded.
						GetMyLessonPkgData getMyLessonPkgData = getLessonpkgTypesDataBaseResponse.getData();
						mView.getMyLessonpkgSuccess(getMyLessonPkgData);
					}
				});
	}
}
