/*
 * Holds the fail dialog and, on each dismiss, calls its stopCountdown; the parameter d goes unused
 * because the stored dialog reference is used instead.
 */
package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.content.DialogInterface;

/** However the dialog is closed, its countdown stops. */
class FailDialogDismissListener implements DialogInterface.OnDismissListener {

    private final VideoFaceCompareFailDialog dialog;

    FailDialogDismissListener(VideoFaceCompareFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dialog.stopCountdown();
    }
}
