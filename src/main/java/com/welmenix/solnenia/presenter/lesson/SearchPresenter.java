/*
 * Runs a course search for a caller-built SearchRequest and reports the SearchData to the view.
 * Unlike the PresenterWrapper-based presenters, it extends BasePresenter, so it keeps its own
 * mView reference and overrides onError to pass error codes and messages to that view.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.SearchContract;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.SearchData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

/**
 * 描述：搜索
 */
public class SearchPresenter extends BasePresenter implements SearchContract.Presenter {
	private SearchContract.View mView;

	public SearchPresenter(SearchContract.View view, Context context) {
		super(context);
		mView = view;
	}

	@Override
	public void listCourseSearch(SearchRequest request) { // 搜索
		// The query is made with request.build(), not params(), and the same request object is
		// handed to the observer.
		mService.listCourseSearch(request.build()).
				compose(mObservableTransformer).
				subscribe(new HandleErrorObserver<BaseResponse<SearchData>>(mView, request) {
					@Override
					public void onSuccess(BaseResponse<SearchData> searchDataBaseResponse) {
						SearchData searchData = searchDataBaseResponse.getData();
						mView.searchSuccess(searchData);
					}
				});
	}

	@Override
	protected void onError(int errorCode, String message) {
		mView.onError(errorCode, message);
	}
}
