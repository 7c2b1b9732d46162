package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's reward data of a chat message (outside code, not served).
 */
public class LPMessageDataModel {
    public String giftName;
    public String giftImg;
    public String price;
}
