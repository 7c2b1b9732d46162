/*
 * Submits a lesson-package order request through mService.lessonpkgMakeOrder and forwards the
 * LessonpkgMakeOrderData in the reply to the view. The caller builds the request, and its params
 * feed the service call. After the shared transformer is applied, the same request object goes to
 * the HandleErrorObserver along with the view.
 */
package com.welmenix.solnenia.presenter.lessonpkg;

import android.content.Context;

import com.welmenix.solnenia.contract.lessonpkg.LessonpkgMakeOrderContract;
import com.welmenix.solnenia.entity.request.LessonpkgMakeOrderRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonpkgMakeOrderData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class LessonpkgMakeOrderPresenter extends PresenterWrapper<LessonpkgMakeOrderContract.View> implements LessonpkgMakeOrderContract.Presenter {

	public LessonpkgMakeOrderPresenter(LessonpkgMakeOrderContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void lessonpkgMakeOrder(LessonpkgMakeOrderRequest request) {
		mService.lessonpkgMakeOrder(request.params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<LessonpkgMakeOrderData>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<LessonpkgMakeOrderData> lessonpkgMakeOrderDataBaseResponse) {
						// The view is notified only from this success callback; each call to
						// lessonpkgMakeOrder starts a new subscription.
						mView.lessonpkgMakeOrderSuccess(lessonpkgMakeOrderDataBaseResponse.getData());
					}
				});
	}
}
