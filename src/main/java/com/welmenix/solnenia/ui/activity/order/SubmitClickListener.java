/*
 * Passes a click on its view to ConfirmOrderActivity.onViewClicked. The ButterKnife base class
 * drops a repeat click that arrives before the previous one has settled, and only then calls
 * doClick.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding of ConfirmOrderActivity_ViewBinding: hands the click to ConfirmOrderActivity.onViewClicked.
 */
class SubmitClickListener extends DebouncingOnClickListener {

    private final ConfirmOrderActivity_ViewBinding binding;
    private final ConfirmOrderActivity target;

    SubmitClickListener(ConfirmOrderActivity_ViewBinding binding, ConfirmOrderActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        // The tapped view is handed on as it is, so onViewClicked can tell its sources apart by
        // id.
        target.onViewClicked(p0);
    }
}
