package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's statistics of a remote stream (outside code, not served).
 */
public class LPRemoteStreamStats {
    public double receivedVideoLostRate;
}
