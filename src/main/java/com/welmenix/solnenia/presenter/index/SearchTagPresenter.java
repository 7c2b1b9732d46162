/*
 * Fetches the list of hot search words and gives it to the view. The service call takes no
 * parameters; the BaseRequest is only handed to HandleErrorObserver, and the view is kept in its
 * own field because BasePresenter takes only a context.
 */
package com.welmenix.solnenia.presenter.index;

import android.content.Context;

import com.welmenix.solnenia.contract.index.SearchTagContract;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.HotSearchWorld;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class SearchTagPresenter extends BasePresenter implements SearchTagContract.Presenter {
    private SearchTagContract.View mView;
    public SearchTagPresenter(SearchTagContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getHotSearchWorld(BaseRequest request) {
        // No loading state is shown before this call, and only the success path is overridden; the
        // word list goes straight to getHotSearchWorldSuccess.
        mService.getHotSearchWorld().compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<HotSearchWorld>>>(mView,request) {
                    @Override
                    public void onSuccess(BaseResponse<List<HotSearchWorld>> response) {
                        List<HotSearchWorld> data = response.getData();
                        mView.getHotSearchWorldSuccess(data);
                    }
                });
    }
}
