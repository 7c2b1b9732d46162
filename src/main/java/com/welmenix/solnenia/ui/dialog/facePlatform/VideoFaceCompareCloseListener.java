package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.view.View;

/** The close icon: closes the dialog, then runs the caller's cancel callback, if one was set. */
class VideoFaceCompareCloseListener implements View.OnClickListener {

    private final VideoFaceCompareDialog dialog;

    VideoFaceCompareCloseListener(VideoFaceCompareDialog dialog) {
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
