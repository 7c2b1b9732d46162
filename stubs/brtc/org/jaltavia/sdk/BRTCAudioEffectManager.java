package org.jaltavia.sdk;

/**
 * Stand-in for the BRTC (Vloud) RTC engine's audio effect manager (outside code, not served): there is no device behind it.
 */
public class BRTCAudioEffectManager {
}
