package com.welmenix.solnenia.tool;

import android.content.Context;
import android.content.Intent;

import com.welmenix.solnenia.contract.order.ConfirmOrderContract;
import com.welmenix.solnenia.entity.request.OrderRequest;
import com.welmenix.solnenia.entity.response.ConfirmOrderInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.order.ConfirmOrderPresenterImpl;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.order.ConfirmOrderActivity;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

/**
 * Sends the collected cart ids to the presenter and opens the confirm page when the order info
 * arrives.
 */
public class ConfirmOrderTool implements ConfirmOrderContract.ConfirmOrderView {

    private Context context;
    private boolean submitting = false;
    private ArrayList<String> cartIds = new ArrayList<>();

    public ConfirmOrderTool(Context context){
        this.context = context;
    }

    public void addCartId(String id){
        // No duplicate check; the same id can be added twice.
        cartIds.add(id);
    }


    /**
     * 提交订单
     */
    public void submitOrder(){
        // The login check runs before the submitting guard, so each tap while logged out opens the
        // login page again.
        if (!UserInfoManager.getInstance().isLoggedIn()){
            ToastUtil.show(context,"请登录!");
            context.startActivity(new Intent(context,LoginActivity.class));
            return;
        }
        if (submitting){
            return;
        }
        // Blocks repeat requests until a result, end or error callback clears the flag.
        submitting = true;
        ConfirmOrderContract.ConfirmOrderPresenter confirmOrderPresenter = new ConfirmOrderPresenterImpl(this,this.context);
        OrderRequest orderRequest = new OrderRequest();
        // The request holds this same list, not a copy.
        orderRequest.cartIds = cartIds;
        confirmOrderPresenter.getConfirmOrderInfo(orderRequest);
    }

    @Override
    public void onOrderCreated(ConfirmOrderInfo confirmOrderInfo) {
        // Cleared before the null check, so a null result still allows a retry.
        submitting = false;
        if (confirmOrderInfo == null)
            return;
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("buynow_data",confirmOrderInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onRequestEnd() {
        submitting = false;
    }

    @Override
    public void onError(int errorCode, String msg) {
        submitting = false;
    }


}
