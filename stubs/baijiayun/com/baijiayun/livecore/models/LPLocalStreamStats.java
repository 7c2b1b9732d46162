package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's statistics of the local stream (outside code, not served).
 */
public class LPLocalStreamStats {
    public double videoPacketsLostRateSent;
    public double audioPacketsLostRateSent;
}
