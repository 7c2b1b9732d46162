/*
 * Sends a debounced click to MyOrderDetailActivity.onViewClicked, the handler that the
 * delete-order listener also uses, once ButterKnife's base class has dropped quick repeats.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of MyOrderDetailActivity_ViewBinding: hands the click to MyOrderDetailActivity.onViewClicked.
 */
class CancelOrderClickListener extends DebouncingOnClickListener {

    private final MyOrderDetailActivity_ViewBinding binding;
    private final MyOrderDetailActivity target;

    CancelOrderClickListener(MyOrderDetailActivity_ViewBinding binding, MyOrderDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is forwarded so the shared handler can tell cancel from delete.
        target.onViewClicked(p0);
    }
}
