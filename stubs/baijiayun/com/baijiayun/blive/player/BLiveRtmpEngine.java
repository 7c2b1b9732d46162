package com.baijiayun.blive.player;

import android.content.Context;

/**
 * Stand-in for the Baijiayun BLive SDK's RTMP player engine (outside code, not served): it keeps the observer and
 * plays nothing.
 */
public class BLiveRtmpEngine {
    private static BLiveRtmpEngine instance;
    private BLiveRtmpEventObserver observer;

    public static synchronized BLiveRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BLiveRtmpEngine();
        }
        return instance;
    }

    public void setRtmpEngineObserver(BLiveRtmpEventObserver observer) {
        this.observer = observer;
    }
}
