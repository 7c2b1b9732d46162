/*
 * Restores the host window to full opacity when the pay popup closes, then passes the close on to
 * the popup's own dismissListener.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The pay popup closed: the screen's dimming is undone and the popup's owner is told.
 */
class PayPopupDismissListener implements PopupWindow.OnDismissListener {

    private final PayPopupWindow popup;

    PayPopupDismissListener(PayPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        // Only an Activity context has a window to restore. With any other context the alpha is
        // left as it is.
        if (popup.context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) popup.context).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((Activity) popup.context).getWindow().setAttributes(lp);
        }
        // Optional. Without it, closing the popup only undoes the dimming.
        if (popup.dismissListener != null) {
            popup.dismissListener.onDismiss();
        }
    }
}
