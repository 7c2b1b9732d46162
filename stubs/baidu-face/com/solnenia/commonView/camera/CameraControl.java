// Stand-in for the face module's camera wrapper (com.solnenia.commonView.camera; a device, not part of this tree): only the members the face screens call.
package com.solnenia.commonView.camera;

import android.view.SurfaceHolder;

/** Front-camera preview that hands each preview frame (NV21 bytes) to a callback. */
public interface CameraControl {

    interface PreviewCallback {
        void onPreviewFrame(byte[] data);
    }

    void setSurfaceHolder(SurfaceHolder holder);

    void setPreviewCallback(PreviewCallback callback);

    /** Opens the camera and starts the preview at the requested size. */
    void startPreview(int cameraId, int width, int height);

    void stopPreview();

    /** Degrees the preview image is turned from the screen's upright. */
    int getPreviewDegree();

    int getPreviewWidth();

    int getPreviewHeight();
}
