// Stand-in for the face module's camera (com.solnenia.commonView.camera; a device, not part of this tree).
package com.solnenia.commonView.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * A device with no camera: the preview runs at the requested size, but its frames carry no picture
 * (each is an all-zero NV21 buffer, as from a covered lens). They come ten times a second on the
 * main thread while the preview runs, so a face strategy sees no face in them.
 */
public class CameraContext implements CameraControl {

    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private SurfaceHolder surfaceHolder;
    private PreviewCallback previewCallback;
    private int previewWidth;
    private int previewHeight;
    private byte[] frame;
    private boolean previewing;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!previewing) {
                return;
            }
            if (previewCallback != null) {
                previewCallback.onPreviewFrame(frame);
            }
            main.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public CameraContext(Context context) {
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
        this.previewCallback = callback;
    }

    @Override
    public void startPreview(int cameraId, int width, int height) {
        stopPreview();
        previewWidth = width;
        previewHeight = height;
        frame = new byte[width * height * 3 / 2];
        previewing = true;
        main.postDelayed(nextFrame, FRAME_INTERVAL_MS);
    }

    @Override
    public void stopPreview() {
        previewing = false;
        main.removeCallbacks(nextFrame);
    }

    /** No sensor to turn: the frames are upright. */
    @Override
    public int getPreviewDegree() {
        return 0;
    }

    @Override
    public int getPreviewWidth() {
        return previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }
}
