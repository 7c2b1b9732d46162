package org.jaltavia.sdk;

/**
 * Stand-in for the BRTC (Vloud) RTC engine's event listener (outside code, not served).
 */
public interface BRTCListener {
    void onError(int errCode, String errMsg, android.os.Bundle extraInfo);

    interface BRTCVideoFrameListener {
    }

    interface BRTCAudioFrameListener {
    }

    interface BRTCSnapShotListener {
    }
}
