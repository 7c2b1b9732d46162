package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's whiteboard touch event (outside code, not served). No room runs here.
 */
public class LPMotionEvent {
}
