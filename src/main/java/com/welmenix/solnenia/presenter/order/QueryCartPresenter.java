/*
 * Queries the cart: queryCart sends the QueryCartRequest's params to mService.queryCart, applies
 * the inherited transformer and subscribes. It then gives the view the ArrayList of ShopCartData
 * from the response. Errors stay with HandleErrorObserver, as only onSuccess is overridden.
 */
package com.welmenix.solnenia.presenter.order;

import android.content.Context;

import com.welmenix.solnenia.contract.order.QueryCartContract;
import com.welmenix.solnenia.entity.request.QueryCartRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ShopCartData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

/**
 *
 * @Description：查询购物车
 */
public class QueryCartPresenter extends PresenterWrapper<QueryCartContract.View> implements QueryCartContract.Presenter {

    public QueryCartPresenter(QueryCartContract.View mView, Context mContext) {
        super(mView, mContext);
    }

    /**
     * 查询购物车
     * @param queryCartRequest
     */
    @Override
    public void queryCart(QueryCartRequest queryCartRequest) {
        mService.queryCart(queryCartRequest.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<ShopCartData>>>(mView, queryCartRequest) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ShopCartData>> baseResponse) {
                        // Nothing here filters or checks the list, so an empty cart is reported
                        // through the same success call and the view decides how to show it.
                        mView.queryCartSuccess(baseResponse.getData());
                    }
                });
    }
}
