package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;

/**
 * "No" in the delete-order dialog: closes the dialog and leaves the order as it is.
 */
class DeleteDismissListener implements View.OnClickListener {

    private final MyOrderDetailActivity activity;
    private final SolneNiaCustomDialog dialog;

    DeleteDismissListener(MyOrderDetailActivity activity, SolneNiaCustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
