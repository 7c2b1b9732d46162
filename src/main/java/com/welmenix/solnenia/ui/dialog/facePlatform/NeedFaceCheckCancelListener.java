package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.view.View;

/** The cancel button: closes the dialog, then runs the caller's cancel callback, if one was set. */
class NeedFaceCheckCancelListener implements View.OnClickListener {

    private final NeedFaceCheckDialog dialog;

    NeedFaceCheckCancelListener(NeedFaceCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onClick(v);
        }
    }
}
