package com.baijiayun.playback.bean;

/**
 * Stand-in for a Baijiayun SDK reply model (outside code, not served). The app only names it as a reply type.
 */
public class ExpressionData {
}
