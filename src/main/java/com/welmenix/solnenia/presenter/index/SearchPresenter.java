/*
 * Runs a course search and hands the single SearchData result to the view. The query comes from
 * request.build() rather than params(), and HandleErrorObserver gets the same request.
 */
package com.welmenix.solnenia.presenter.index;

import android.content.Context;

import com.welmenix.solnenia.contract.index.SearchContract;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.SearchData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class SearchPresenter extends BasePresenter implements SearchContract.Presenter {
    private SearchContract.View mView;

    public SearchPresenter(SearchContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void search(SearchRequest request) {
        // build() is called on every search, so each call sends whatever the request holds at that
        // moment.
        mService.listCourseSearch(request.build()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<SearchData>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<SearchData> response) {
                SearchData data = response.getData();
                mView.searchSuccess(data);
            }
        });
    }
}
