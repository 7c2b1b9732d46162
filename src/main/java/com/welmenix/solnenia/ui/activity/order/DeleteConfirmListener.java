package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import com.welmenix.solnenia.entity.request.OrderDelRequest;
import com.welmenix.solnenia.presenter.order.OrderDelPresenter;

/**
 * "Yes" in the delete-order dialog: deletes the shown order; the screen closes when the server
 * confirms.
 */
class DeleteConfirmListener implements View.OnClickListener {

    private final MyOrderDetailActivity activity;

    DeleteConfirmListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.deletePresenter == null) {
            activity.deletePresenter = new OrderDelPresenter(activity, activity);
        }
        OrderDelRequest request = new OrderDelRequest();
        request.order = activity.orderId;
        activity.deletePresenter.orderDel(request);
    }
}
