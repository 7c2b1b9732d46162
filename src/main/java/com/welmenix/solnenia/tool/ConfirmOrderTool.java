/*
 * Submits the collected cart ids as a buy-now request and opens the order confirmation screen with
 * the result. submitOrder sends a signed-out user to login; otherwise it builds a new
 * BuyNowPresenter with this object as its view. The presenter reports back through buyNowSuccess,
 * hideLoading or onError, and each of these clears the submitting flag so that a new submission is
 * allowed.
 */
package com.welmenix.solnenia.tool;

import android.content.Context;
import android.content.Intent;

import com.welmenix.solnenia.contract.order.BuyNowContract;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.order.BuyNowPresenter;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.order.ConfirmOrderActivity;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

public class ConfirmOrderTool implements BuyNowContract.View {

    private Context context;
    /**
     * Blocks a second request while one is in flight; it is reset only by the callbacks below.
     */
    private boolean submitting = false;
    private ArrayList<String> cartIds = new ArrayList<>();

    public ConfirmOrderTool(Context context){
        this.context = context;
    }

    /**
     * Ids are appended in call order with duplicates kept, and nothing in this class removes them.
     */
    public void addCartId(String id){
        cartIds.add(id);
    }


    /**
     * 提交订单
     */
    public void submitOrder(){
        if (!UserInfoManager.getInstance().isLoggedIn()){
            ToastUtil.show(context,"请登录!");
            context.startActivity(new Intent(context,LoginActivity.class));
            return;
        }
        if (submitting){
            return;
        }
        submitting = true;
        BuyNowContract.Presenter confirmOrderPresenter = new BuyNowPresenter(this,this.context);
        BuyNowRequest orderRequest = new BuyNowRequest();
        orderRequest.lids = cartIds;
        confirmOrderPresenter.buyNow(orderRequest);
    }

    @Override
    public void buyNowSuccess(BuyNowData confirmOrderInfo) {
        submitting = false;
        // A null result still clears the flag but opens nothing.
        if (confirmOrderInfo == null)
            return;
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("buynow_data",confirmOrderInfo);
        context.startActivity(intent);
    }

    public void onCancelled() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        submitting = false;
    }

    @Override
    public void onError(int errorCode, String msg) {
        submitting = false;
    }


}
