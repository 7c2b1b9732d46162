package com.baijiayun.livecore.ppt.listener;

/**
 * Stand-in for the Baijiayun live SDK's slide state callback (outside code, not served).
 */
public interface OnPPTStateListener {
    void onSuccess(int code, String successMessage);

    void onError(int code, String errorMessage);
}
