package com.solnenia.faceplatformui;

import android.view.SurfaceHolder;

/**
 * The preview surface's state: the camera starts and stops with the screen's resume and pause,
 * and stops as well when the surface goes away.
 */
class SurfaceCallback implements SurfaceHolder.Callback {

    private final BaseFaceActivity activity;

    SurfaceCallback(BaseFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.stopCamera();
    }
}
