package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's error (outside code, not served).
 */
public class LPError {
    private final String message;

    public LPError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
