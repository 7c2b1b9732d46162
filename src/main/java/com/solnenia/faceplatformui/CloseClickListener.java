package com.solnenia.faceplatformui;

import android.view.View;

/** The face screens' close button: leaves the screen. */
class CloseClickListener implements View.OnClickListener {

    private final BaseFaceActivity activity;

    CloseClickListener(BaseFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
