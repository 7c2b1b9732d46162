/*
 * Sends a view-history record: viewHistory passes the caller's request parameters to
 * mService.videHistory and subscribes with the shared transformer and a HandleErrorObserver bound
 * to the view and request.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.ViewHistoryContract;
import com.welmenix.solnenia.entity.request.ViewHistoryRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class ViewHistoryPresenter extends PresenterWrapper<ViewHistoryContract.View> implements ViewHistoryContract.Presenter {

	public ViewHistoryPresenter(ViewHistoryContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void viewHistory(ViewHistoryRequest request) {
		mService.videHistory(request.params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse>(mView,request) {
					// The success callback takes a raw BaseResponse and reads nothing from it, so
					// no view method is called on success.
					@Override
					public void onSuccess(BaseResponse baseResponse) {

					}
				});
	}
}
