package com.baijiayun.blive.bean;

/**
 * Stand-in for the Baijiayun BLive SDK's CDN entry of a stream (outside code, not served).
 */
public class StreamCDNInfo {
}
