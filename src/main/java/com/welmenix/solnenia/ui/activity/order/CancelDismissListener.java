package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;

/**
 * "No" in the cancel-order dialog: closes the dialog and leaves the order as it is.
 */
class CancelDismissListener implements View.OnClickListener {

    private final MyOrderDetailActivity activity;
    private final SolneNiaCustomDialog dialog;

    CancelDismissListener(MyOrderDetailActivity activity, SolneNiaCustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
