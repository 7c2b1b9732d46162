/*
 * Creates an empty ImageView when run, adds it wrap-content sized and centred to the activity's
 * addImageLayout, and then stores it in activity.animView.
 */
package com.solnenia.faceplatformui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/** Puts the action-hint image, centred, into the liveness screen's hint area. */
class AnimViewInitializer implements Runnable {

    private final FaceLivenessActivity activity;

    AnimViewInitializer(FaceLivenessActivity activity) {
        this.activity = activity;
    }

    /**
     * This must run on the main thread, because it creates views and attaches them.
     */
    @Override
    public void run() {
        ImageView animView = new ImageView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.addImageLayout.addView(animView, params);
        activity.animView = animView;
    }
}
