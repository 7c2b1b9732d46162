/*
 * Closes the pay popup on a tap. Dismissing it fires the PopupWindow's OnDismissListener, if one
 * is set.
 */
package com.welmenix.solnenia.ui.dialog;

import android.view.View;

/**
 * The pay popup's close button.
 */
class PayPopupCloseListener implements View.OnClickListener {

    private final PayPopupWindow popup;

    PayPopupCloseListener(PayPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindow.dismiss();
    }
}
