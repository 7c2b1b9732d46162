package com.welmenix.solnenia.ui.adapter.order;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.entity.response.MyOrderListData;
import com.welmenix.solnenia.ui.activity.order.MyOrderDetailActivity;

/**
 * The operate button of an order row (pay, evaluate, see evaluation, delete): each is done on the
 * order's detail screen, which this opens.
 */
class OrderOperateListener implements View.OnClickListener {

    private final MyOrderAllAdapter adapter;
    private final MyOrderListData order;

    OrderOperateListener(MyOrderAllAdapter adapter, MyOrderListData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), MyOrderDetailActivity.class);
        intent.putExtra(MyOrderDetailActivity.EXTRA_ORDER_ID, order.id);
        v.getContext().startActivity(intent);
    }
}
