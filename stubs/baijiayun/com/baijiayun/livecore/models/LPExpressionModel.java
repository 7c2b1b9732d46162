package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's chat emoji (outside code, not served): its name, key and image.
 */
public class LPExpressionModel {
    public String name;
    public String key;
    public String url;
}
