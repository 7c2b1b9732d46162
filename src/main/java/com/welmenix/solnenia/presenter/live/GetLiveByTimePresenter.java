/*
 * Loads DateLiveListData entries for a caller-supplied GetLiveByTimeRequest and passes the
 * resulting ArrayList to the view. The request's params go through mService.getLiveByTime and the
 * inherited transformer, and a HandleErrorObserver tied to the view and request receives the
 * reply.
 */
package com.welmenix.solnenia.presenter.live;

import android.content.Context;

import com.welmenix.solnenia.contract.live.GetLiveByTimeContract;
import com.welmenix.solnenia.entity.request.GetLiveByTimeRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.DateLiveListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetLiveByTimePresenter extends PresenterWrapper<GetLiveByTimeContract.View> implements GetLiveByTimeContract.Presenter {

	public GetLiveByTimePresenter(GetLiveByTimeContract.View mView, Context context) {
		super(mView, context);
	}

	@Override
	public void getLiveByTime(GetLiveByTimeRequest request) {
		mService.getLiveByTime(request.params())
				.compose(mObservableTransformer)
				.subscribe(new HandleErrorObserver<BaseResponse<ArrayList<DateLiveListData>>>(mView,request) {
					@Override
					public void onSuccess(BaseResponse<ArrayList<DateLiveListData>> baseResponse) {
						// The ArrayList from getData() goes to the view unchanged; an empty or
						// missing list is passed on as is.
						mView.getLiveByTimeSuccess(baseResponse.getData());
					}
				});
	}
}
