package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.view.View;

/** The sure button: closes the dialog, then runs the caller's sure callback, if one was set. */
class SuccessDialogSureListener implements View.OnClickListener {

    private final VideoFaceCompareSuccessDialog dialog;

    SuccessDialogSureListener(VideoFaceCompareSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.sureListener != null) {
            dialog.sureListener.onClick(v);
        }
    }
}
