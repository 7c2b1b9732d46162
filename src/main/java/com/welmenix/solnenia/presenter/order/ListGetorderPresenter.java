/*
 * Loads an order list: getListGetorder sends the GetListGetorderReuquest params to the service's
 * listGetorder call and hands the resulting ArrayList of MyOrderListData to the view. The stream
 * goes through the transformer inherited from PresenterWrapper before the subscription begins.
 * Failure handling is left to HandleErrorObserver.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.ListGetorderContract;
import com.welmenix.solnenia.entity.request.GetListGetorderReuquest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.MyOrderListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

/**
 *
 * @Description：获取到我的订单列表数据
 */
public class ListGetorderPresenter extends PresenterWrapper<ListGetorderContract.View> implements ListGetorderContract.Presenter {

    public ListGetorderPresenter(ListGetorderContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 获取到我的订单列表数据
     * @param getMyOrderListRequest
     */
    @Override
    public void getListGetorder(GetListGetorderReuquest getMyOrderListRequest) {
        mService.listGetorder(getMyOrderListRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<MyOrderListData>>>(mView, getMyOrderListRequest) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyOrderListData>> baseResponse) {
                        // The list is forwarded as is, with no null or empty check, so an empty
                        // order list reaches the view as an ordinary success.
                        mView.getListGetorderSuccess(baseResponse.getData());
                    }
                });
    }
}
