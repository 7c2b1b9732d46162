package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import com.welmenix.solnenia.entity.request.OrderCancelRequest;
import com.welmenix.solnenia.presenter.order.OrderCancelPresenter;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;

/**
 * "Yes" in the cancel-order dialog: closes the dialog and cancels the shown order; the screen
 * reloads it when the server confirms.
 */
class CancelConfirmListener implements View.OnClickListener {

    private final MyOrderDetailActivity activity;
    private final SolneNiaCustomDialog dialog;

    CancelConfirmListener(MyOrderDetailActivity activity, SolneNiaCustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activity.cancelPresenter == null) {
            activity.cancelPresenter = new OrderCancelPresenter(activity, activity);
        }
        OrderCancelRequest request = new OrderCancelRequest();
        request.order = activity.orderId;
        activity.cancelPresenter.orderCancel(request);
    }
}
