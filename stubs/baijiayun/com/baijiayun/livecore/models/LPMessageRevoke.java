package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's recall of a chat message (outside code, not served).
 */
public class LPMessageRevoke {
    public String messageId;
}
