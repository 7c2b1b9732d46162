package com.baijiayun.blive.player;

/**
 * Stand-in for the Baijiayun BLive SDK's RTMP player observer (outside code, not served).
 */
public interface BLiveRtmpEventObserver {
}
