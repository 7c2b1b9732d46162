package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.view.View;

/** The sure button: closes the dialog, then runs the caller's sure callback, if one was set. */
class NeedFaceCheckSureListener implements View.OnClickListener {

    private final NeedFaceCheckDialog dialog;

    NeedFaceCheckSureListener(NeedFaceCheckDialog dialog) {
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
