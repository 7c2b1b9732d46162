package org.jaltavia.sdk;

/**
 * Stand-in for the BRTC (Vloud) RTC engine's beauty manager (outside code, not served): there is no device behind it.
 */
public class BRTCBeautyManager {
}
