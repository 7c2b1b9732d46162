package com.welmenix.solnenia.ui.activity.order;

import com.welmenix.solnenia.ui.dialog.PayPopupWindow;

/**
 * The pay popup of a submitted order closed: the order stands (paid or still to pay, see my
 * orders), so the confirm screen closes too rather than submit it a second time.
 */
class PayPopupListener implements PayPopupWindow.DismissListener {

    private final ConfirmOrderActivity activity;

    PayPopupListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
