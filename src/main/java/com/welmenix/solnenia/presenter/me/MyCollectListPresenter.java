/*
 * Loads the user's collection list and hands it to the view. The class extends BasePresenter
 * directly, so it stores the view itself and overrides onError to send errors to that view. Each
 * request goes through request.params() into the service call, then through the inherited
 * transformer, then into a HandleErrorObserver built with the view and the request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.MyCollectListContract;
import com.welmenix.solnenia.entity.request.MyCollectListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.MyCollectListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

/**
 * 功能描述： 我的收藏列表
 */

public class MyCollectListPresenter extends BasePresenter implements MyCollectListContract.Presenter {

    /**
     * Assigned once in the constructor and read by both onSuccess and onError.
     */
    private MyCollectListContract.View mView;

    public MyCollectListPresenter(MyCollectListContract.View mView, Context context) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getCollectList(MyCollectListRequest request) {
        mService.getCollectList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<MyCollectListData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<MyCollectListData>> returnData) {
                        List<MyCollectListData> data = returnData.getData();
                        mView.getCollectListSuccess(data);
                    }
                });
    }

    @Override
    protected void onError(int errCode, String msg) {
        mView.onError(errCode, msg);
    }
}
