package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.view.View;

/** The sure button: closes the dialog, then runs the caller's sure callback, if one was set. */
class VideoFaceCompareSureListener implements View.OnClickListener {

    private final VideoFaceCompareDialog dialog;

    VideoFaceCompareSureListener(VideoFaceCompareDialog dialog) {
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
