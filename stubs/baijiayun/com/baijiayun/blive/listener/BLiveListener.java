package com.baijiayun.blive.listener;

import org.jaltavia.sdk.BRTCListener;

/**
 * Stand-in for the Baijiayun BLive SDK's room listener (outside code, not served): the engine's events and the
 * room's entry and exit. onEnterBLiveRoom gets the time taken to enter, or a negative error code.
 */
public interface BLiveListener extends BRTCListener {
    void onEnterBLiveRoom(long result);

    default void onEnterBLiveRoom(int errorCode) {
        onEnterBLiveRoom((long) errorCode);
    }

    void onExitBLiveRoom(int reason);
}
