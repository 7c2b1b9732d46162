package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The fail dialog's countdown tick (message 1000, once a second on the main thread): one second
 * less on the continue button, and the next tick while seconds are left.
 */
class CountdownHandler extends Handler {

    private final VideoFaceCompareFailDialog dialog;

    CountdownHandler(VideoFaceCompareFailDialog dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1000) {
            return;
        }
        dialog.countdown--;
        dialog.updateCountdownText();
        if (dialog.countdown > 0) {
            dialog.startCountdown();
        }
    }
}
