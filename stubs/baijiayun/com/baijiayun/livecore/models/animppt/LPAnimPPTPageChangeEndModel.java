package com.baijiayun.livecore.models.animppt;

/**
 * Stand-in for the Baijiayun live SDK's slide page change model (outside code, not served).
 */
public class LPAnimPPTPageChangeEndModel {
}
