/*
 * Fetches recommended lessons for one category type and returns them to the view together with
 * that type. The type is read from the request once and sent to the service as a plain string.
 */
package com.welmenix.solnenia.presenter.index;

import android.content.Context;

import com.welmenix.solnenia.contract.index.IndexTuiJianContract;
import com.welmenix.solnenia.entity.request.IndexTuiJianRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class IndexTuiJianPresenter extends BasePresenter implements IndexTuiJianContract.Presenter {
    private IndexTuiJianContract.View mView;
    public IndexTuiJianPresenter(IndexTuiJianContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getIndexTuiJian(IndexTuiJianRequest request) {
        // The type is copied into a local before subscribing, so the callback reports the value
        // that was sent even if request.type changes later.
        String type = request.type;
        mService.getIndexTuiJian(type).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<LessonInfo>> response) {
                List<LessonInfo> data = response.getData();
                // Passing type back with the list lets a view with several requests in flight
                // match each result to its category.
                mView.getIndexTuiJianSuccess(data,type);
            }
        });
    }
}
