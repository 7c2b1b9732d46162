package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.view.View;

/**
 * The continue button: while its countdown runs the tap is ignored; after that it closes the
 * dialog and runs the caller's sure callback, if one was set.
 */
class FailDialogSureListener implements View.OnClickListener {

    private final VideoFaceCompareFailDialog dialog;

    FailDialogSureListener(VideoFaceCompareFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.countdown > 0) {
            return;
        }
        dialog.dismiss();
        if (dialog.sureListener != null) {
            dialog.sureListener.onClick(v);
        }
    }
}
