// Stand-in for Baijiayun's player error (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.player.error;

/** An error code with its message. */
public class PlayerError {

    private final int code;
    private final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
