/*
 * Loads the live lesson list for an AllZhiBoRequest and returns it to the view. The class extends
 * BasePresenter, which takes only a context, so it keeps its own typed view reference, and the
 * inherited service and transformer carry out the call.
 */
package com.welmenix.solnenia.presenter.index;

import android.content.Context;

import com.welmenix.solnenia.contract.index.AllZhiBoContract;
import com.welmenix.solnenia.entity.request.AllZhiBoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class AllZhiBoPresenter extends BasePresenter implements AllZhiBoContract.Presenter {
    /**
     * Set once in the constructor and read by both showLoading and the success callback.
     */
    private AllZhiBoContract.View mView;

    public AllZhiBoPresenter(AllZhiBoContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getZhiBoList(AllZhiBoRequest request) {
        // The loading state is shown before subscribing, so the view enters it before any result
        // can arrive.
        mView.showLoading();

        mService.getZhiBoList(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView,request){
            @Override
            public void onSuccess(BaseResponse<List<LessonInfo>> response) {
                List<LessonInfo> data = response.getData();
                mView.getZhiBoListSuccess(data);
            }
        });
    }
}
